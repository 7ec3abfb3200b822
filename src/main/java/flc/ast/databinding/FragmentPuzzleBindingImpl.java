/*
 * Completes the puzzle binding by handing its views to the parent and tracking pending work with a
 * dirty flag guarded by the instance lock. invalidateAll sets the flag and requests a rebind,
 * executeBindings resets it, and hasPendingBindings reads it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentPuzzleBindingImpl extends FragmentPuzzleBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // R.id.puzzleView maps to 1 and R.id.recyclerView to 2, while a lookup of any id not
        // listed here returns 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.puzzleView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentPuzzleBindingImpl(DataBindingComponent bindingComponent, View root
        , PuzzleView puzzleView
        , StkRecycleView recycleView) {
        super(bindingComponent, root, puzzleView, recycleView);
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
        // Reading under the lock keeps this result consistent with a concurrent invalidateAll or
        // executeBindings.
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
        // Resetting the flag to 0 makes hasPendingBindings return false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
