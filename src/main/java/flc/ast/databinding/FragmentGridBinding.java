/*
 * Base binding for a layout with one recycler list, which it exposes as a final field; the 0
 * passed to ViewDataBinding means no observed local fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentGridBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView recycleView;

    public FragmentGridBinding(DataBindingComponent _bindingComponent, View _root
        , StkRecycleView recycleView) {
        super((Object) _bindingComponent, _root, 0);
        this.recycleView = recycleView;
    }
}
