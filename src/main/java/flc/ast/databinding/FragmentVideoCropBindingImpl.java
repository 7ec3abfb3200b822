/*
 * Completes the two-text binding by forwarding both views to the parent and keeping a dirty flag
 * guarded by the instance lock. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it. No text is ever set on either view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class FragmentVideoCropBindingImpl extends FragmentVideoCropBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.tvVideoRestore maps to 1 and R.id.tvVideoCrop to 2.
        sViewsWithIds.put(R.id.tvVideoRestore, 1);
        sViewsWithIds.put(R.id.tvVideoCrop, 2);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentVideoCropBindingImpl(DataBindingComponent bindingComponent, View root
        , StkTextView secondTextView
        , StkTextView firstTextView) {
        // The order is secondTextView then firstTextView, matching the parent. Swapping them would
        // still compile because both are StkTextView.
        super(bindingComponent, root, secondTextView, firstTextView);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole rebind, and hasPendingBindings then reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
