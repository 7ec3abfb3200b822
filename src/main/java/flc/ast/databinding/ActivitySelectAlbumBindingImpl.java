package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

/**
 * Binds the album-selection layout, which has a back image, a container, a recycler view, a
 * confirm text and a title text, with no bound expressions. Five view ids are indexed 1 to 5. The
 * dirty flag is the only state: invalidateAll raises it and asks for a rebind, hasPendingBindings
 * checks it under the lock, and executeBindings clears it.
 */
public class ActivitySelectAlbumBindingImpl extends ActivitySelectAlbumBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Written and read only while holding this object's monitor. It is 0 after executeBindings and
     * 0x1 after invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
        sViewsWithIds.put(R.id.tvAlbumTitle, 5);
    }

    public ActivitySelectAlbumBindingImpl(DataBindingComponent component, View root, ImageView imageView,
            RelativeLayout layout, StkRecycleView recyclerView, TextView titleText, TextView confirmText) {
        super(component, root, imageView, layout, recyclerView, titleText, confirmText);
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
        // Returning from inside the synchronized block still releases the lock, so the early
        // return true cannot leave the monitor held.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views are updated here; the only work is to reset the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
