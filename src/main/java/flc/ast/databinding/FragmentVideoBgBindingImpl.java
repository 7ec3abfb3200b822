/*
 * Completes the single-list binding with a dirty flag guarded by the instance lock. invalidateAll
 * raises the flag and requests a rebind, executeBindings lowers it, and no view is written.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentVideoBgBindingImpl extends FragmentVideoBgBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.rvBgColor maps to index 1, and every other id looks up as 0.
        sViewsWithIds.put(R.id.rvBgColor, 1);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentVideoBgBindingImpl(DataBindingComponent bindingComponent, View root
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
        // Any non-zero flag counts as pending, so once executeBindings stores 0 this returns
        // false.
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
        // Cleared under the lock so that a concurrent invalidateAll cannot interleave with this
        // write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
