/*
 * Base binding that exposes a layout's two StkTextView views as final fields. Both share a type,
 * so callers must pass them in the declared order. The 0 given to ViewDataBinding declares no
 * observed local fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class FragmentVideoCropBinding extends ViewDataBinding {
    @NonNull
    public final StkTextView secondTextView;
    @NonNull
    public final StkTextView firstTextView;

    public FragmentVideoCropBinding(DataBindingComponent _bindingComponent, View _root
        , StkTextView secondTextView
        , StkTextView firstTextView) {
        super((Object) _bindingComponent, _root, 0);
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
    }
}
