/*
 * Completes the rotate binding by passing its four views to the parent and tracking one dirty flag
 * under the instance lock. invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it. Neither step writes to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

public class FragmentRotateBindingImpl extends FragmentRotateBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids map to 1 through 5 in insertion order, so R.id.secondTextView gives 4 and
        // R.id.firstTextView gives 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.rotateView, 2);
        sViewsWithIds.put(R.id.llMenu, 3);
        sViewsWithIds.put(R.id.secondTextView, 4);
        sViewsWithIds.put(R.id.firstTextView, 5);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentRotateBindingImpl(DataBindingComponent bindingComponent, View root
        , ImageViewTouch imageView
        , RotateImageView rotateView
        , TextView firstTextView
        , TextView secondTextView) {
        // Both TextView arguments share a type, so their order here must match the parent's
        // parameters or each field would hold the other's view.
        super(bindingComponent, root, imageView, rotateView, firstTextView, secondTextView);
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
        // No field is observed, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
