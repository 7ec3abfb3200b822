/*
 * Base binding that exposes a layout's one RecyclerView as a final field. The field is assigned
 * after the ViewDataBinding constructor runs with 0 observed local fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoStickerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentVideoStickerBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
