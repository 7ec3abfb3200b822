/*
 * Completes the single-RecyclerView binding with a lock-guarded dirty flag. invalidateAll sets the
 * flag before requesting a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class FragmentVideoFilterBindingImpl extends FragmentVideoFilterBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.rvVideoFilter maps to 1, and lookups of any other id return 0.
        sViewsWithIds.put(R.id.rvVideoFilter, 1);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root
        , RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Issued outside the synchronized block, so the instance lock is released first.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because a long is not guaranteed to be read atomically
            // without it.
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
        // Returns false because zero local fields were registered with the parent.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
