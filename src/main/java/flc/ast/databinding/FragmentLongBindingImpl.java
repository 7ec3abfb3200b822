/*
 * Completes the scale-image binding with a dirty flag held under this instance's lock.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it without
 * touching the image view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import flc.ast.R;

public class FragmentLongBindingImpl extends FragmentLongBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.scaleImageView maps to 1, and any other id reads back as 0.
        sViewsWithIds.put(R.id.scaleImageView, 1);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentLongBindingImpl(DataBindingComponent bindingComponent, View root
        , SubsamplingScaleImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding as pending, and 1 is the only non-zero
                // value ever written.
                mDirtyFlags = 1L;
        }
        // Requested after the synchronized block ends, so the lock is not held during the request.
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
