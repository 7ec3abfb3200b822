/*
 * Binds an item layout with no named views; it only passes its arguments on to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPicFilterBinding extends ViewDataBinding {

    public ItemPicFilterBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
