/*
 * Connects the beauty-camera layout to its abstract binding without any bound expressions. A
 * static table gives nine view ids the indexes 1 through 9, and the constructor passes the views
 * to the superclass. One dirty flag records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;
import flc.ast.view.ReadyView;

public class ActivityBeautyCameraBindingImpl extends ActivityBeautyCameraBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending. invalidateAll sets it to 0x1 and executeBindings resets it
     * to 0; every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivLight, 3);
        sViewsWithIds.put(R.id.ivSwitch, 4);
        sViewsWithIds.put(R.id.ivCameraExtra, 5);
        sViewsWithIds.put(R.id.tvDelay, 6);
        sViewsWithIds.put(R.id.ivTakePicture, 7);
        sViewsWithIds.put(R.id.tvFilter, 8);
        sViewsWithIds.put(R.id.readyView, 9);
    }

    public ActivityBeautyCameraBindingImpl(DataBindingComponent component, View root, CameraView cameraView,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
            ReadyView readyView, TextView firstText, TextView secondText) {
        super(component, root, cameraView, firstImage, secondImage, thirdImage, fourthImage, readyView, firstText,
                secondText);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and stores nothing, so setting a variable never marks
        // the binding dirty.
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
