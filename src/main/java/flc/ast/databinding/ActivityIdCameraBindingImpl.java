/*
 * Binds the camera layout that has six image buttons, a ready view and a vertical range seek bar,
 * with no bound expressions. Nine view ids get the indexes 1 to 9, and the constructor forwards
 * every view to the superclass. A single dirty flag behaves as in the other bindings here:
 * invalidateAll raises it to 0x1 and requests a rebind, and executeBindings lowers it to 0 without
 * touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;
import flc.ast.view.ReadyView;

public class ActivityIdCameraBindingImpl extends ActivityIdCameraBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Shared by invalidateAll, hasPendingBindings and executeBindings, and guarded by this
     * object's monitor.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivTakePicture, 3);
        sViewsWithIds.put(R.id.ivSwitch, 4);
        sViewsWithIds.put(R.id.ivFlash, 5);
        sViewsWithIds.put(R.id.ivDelay, 6);
        sViewsWithIds.put(R.id.ivLight, 7);
        sViewsWithIds.put(R.id.readyView, 8);
        sViewsWithIds.put(R.id.rangeSeekBar, 9);
    }

    public ActivityIdCameraBindingImpl(DataBindingComponent component, View root, CameraView cameraView,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
            ImageView fifthImage, ImageView sixthImage, ReadyView readyView, VerticalRangeSeekBar seekBar) {
        super(component, root, cameraView, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
                readyView, seekBar);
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
        // The flag is read under the same lock that invalidateAll and executeBindings use, so a
        // value set on another thread is seen here.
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
        // Reports that no observed field change needs a rebind, whatever field or object is
        // passed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
