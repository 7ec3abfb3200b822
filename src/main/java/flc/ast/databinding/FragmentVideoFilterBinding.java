/*
 * Base binding that exposes a layout's one RecyclerView as a final field; the 0 passed to
 * ViewDataBinding means no local fields are observed.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentVideoFilterBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
