/*
 * Completes the grid binding with a dirty flag guarded by this instance's lock. invalidateAll sets
 * the flag to 1 and requests a rebind, hasPendingBindings tests it against 0, and executeBindings
 * resets it to 0. Nothing is written to the list view, so a rebind only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentGridBindingImpl extends FragmentGridBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only one entry: R.id.rvGrid maps to index 1, and any other id reads back as 0.
        sViewsWithIds.put(R.id.rvGrid, 1);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentGridBindingImpl(DataBindingComponent bindingComponent, View root
        , StkRecycleView recycleView) {
        super(bindingComponent, root, recycleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Returns false because the parent was told to observe zero local fields, so no field
        // change can call for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
