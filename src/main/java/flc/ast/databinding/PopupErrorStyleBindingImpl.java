/*
 * Concrete binding for that popup, with no variables and no views of its own, so its work is
 * limited to a dirty flag. invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.view.View;

public class PopupErrorStyleBindingImpl extends PopupErrorStyleBinding {

    /**
     * Nonzero while a rebind is pending; it is read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    public PopupErrorStyleBindingImpl(
            Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false, because no observable fields are registered, so a change never needs a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
