/*
 * Concrete binding for the camera filter popup. With no bound variables it keeps only a dirty
 * flag: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class PopupFilterCameraStyleBindingImpl extends PopupFilterCameraStyleBinding {

    /**
     * Maps the close button id to index 1 and the filter list id to index 2; it is built once, in
     * the static block.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFilterClose, 1);
        sViewsWithIds.put(R.id.rvCameraFilter, 2);
    }

    /**
     * Every method that touches this flag does so under synchronized(this).
     */
    public long mDirtyFlags;

    public PopupFilterCameraStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            ImageView imageView,
            StkRecycleView stkRecycleView
    ) {
        super(bindingComponent, root, imageView, stkRecycleView);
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

    /**
     * Returns true for any variable id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields exist, so a change is never forwarded and the result is always false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
