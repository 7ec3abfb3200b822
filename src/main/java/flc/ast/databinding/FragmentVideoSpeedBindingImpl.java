/*
 * Completes the one-list binding with a dirty flag guarded by this instance's lock. invalidateAll
 * sets the flag and requests a rebind, and executeBindings clears it without touching the list.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentVideoSpeedBindingImpl extends FragmentVideoSpeedBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.rvSpeed maps to 1, and any id not listed here reads as 0.
        sViewsWithIds.put(R.id.rvSpeed, 1);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root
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
            // A non-zero flag means invalidateAll has run since the last executeBindings.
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
        // Returns false because no local field is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared while holding the lock, so this 64-bit write cannot tear against a
            // concurrent reader.
            mDirtyFlags = 0;
        }
    }
}
