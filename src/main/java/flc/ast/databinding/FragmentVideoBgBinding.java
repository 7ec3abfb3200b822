/*
 * Base binding that exposes a layout's single recycler list as a final field; passing 0 to
 * ViewDataBinding registers no observable local fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentVideoBgBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView recycleView;

    public FragmentVideoBgBinding(DataBindingComponent _bindingComponent, View _root
        , StkRecycleView recycleView) {
        super((Object) _bindingComponent, _root, 0);
        this.recycleView = recycleView;
    }
}
