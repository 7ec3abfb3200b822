package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Concrete binding for the preview screen: four view ids are indexed 1 to 4, the constructor hands
 * its views to the superclass, and one dirty flag records pending work. invalidateAll sets the
 * flag and calls requestRebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings resets it.
 */
public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only the values 0 and 0x1 are ever written, so a nonzero value means invalidateAll ran after
     * the last executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvSaveImg, 4);
    }

    public ActivityPicPreviewBindingImpl(DataBindingComponent component, View root, ImageView ivPreview,
            ImageView ivBack, RelativeLayout layout, TextView tvSaveImg) {
        super(component, root, ivPreview, ivBack, layout, tvSaveImg);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value, so callers see every variable as
        // accepted.
        return true;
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
