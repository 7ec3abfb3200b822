/*
 * Tracks pending work in one dirty-flag word. invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. No expressions are
 * bound here, so a rebind only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every read and write of this field is inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.llEntries, 2);
    }

    public ActivityHomeBindingImpl(DataBindingComponent component, View root, FrameLayout flContainer,
            LinearLayout llEntries) {
        super(component, root, flContainer, llEntries);
    }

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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored; every id is reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
