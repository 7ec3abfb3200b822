/*
 * Concrete binding for the one-text item. It keeps no view-id table and binds nothing, so its only
 * state is a dirty flag. invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it, all under the instance lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ItemRvSpeedStyleBindingImpl extends ItemRvSpeedStyleBinding  {

    public ItemRvSpeedStyleBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView speedText) {
        super(bindingComponent, root, speedText);
    }

    /**
     * Sets the flag under the lock before requesting the rebind, so the scheduled pass finds
     * pending work.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds only 0 (clean) or 1 (rebind requested), and is guarded by the instance lock.
     */
    public long mDirtyFlags;
}
