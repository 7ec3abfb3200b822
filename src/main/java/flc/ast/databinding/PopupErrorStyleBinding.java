/*
 * Abstract binding base for a popup with no referenced views; it only passes the component, root
 * and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopupErrorStyleBinding extends ViewDataBinding {
    public PopupErrorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
