/*
 * Holds the beauty camera screen's views: the camera preview, its image and text buttons, and a
 * ReadyView. The fields are final and set once by the constructor, so callers reach the views only
 * through them and never look them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.view.ReadyView;

/**
 * ivDelay and ivFilter are text buttons in this layout; callers only click and select them.
 */
public abstract class ActivityBeautyCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivBack;
    public final ImageView ivFlash;
    public final ImageView ivSwitch;
    public final ImageView ivTakePicture;
    public final ReadyView readyView;
    public final TextView ivDelay;
    public final TextView ivFilter;

    public ActivityBeautyCameraBinding(DataBindingComponent component, View root, CameraView cameraView,
            ImageView ivBack, ImageView ivFlash, ImageView ivSwitch, ImageView ivTakePicture,
            ReadyView readyView, TextView ivDelay, TextView ivFilter) {
        // The 0 means the binding observes no fields, so no data change triggers a rebind.
        super((Object) component, root, 0);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivFlash = ivFlash;
        this.ivSwitch = ivSwitch;
        this.ivTakePicture = ivTakePicture;
        this.readyView = readyView;
        this.ivDelay = ivDelay;
        this.ivFilter = ivFilter;
    }
}
