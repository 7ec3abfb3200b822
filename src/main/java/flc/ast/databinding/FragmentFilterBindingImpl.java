/*
 * Wraps a layout's image view and recycler list through its abstract parent and tracks one dirty
 * flag. invalidateAll raises the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. Every access to the flag holds the lock on
 * this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentFilterBindingImpl extends FragmentFilterBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. R.id.recyclerView maps to 2, and an id never put here
        // reads back as SparseIntArray's default of 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root
        , ImageView imageView
        , StkRecycleView recycleView) {
        super(bindingComponent, root, imageView, recycleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the rebind request runs without holding
        // this instance's lock.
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
}
