/*
 * Holds the ID camera screen's views. IdCameraListener reads the vertical bar's range and writes
 * the mapped exposure into cameraView. Every field is final and set once by the constructor, so
 * the activity and its helpers all reach the same views through this binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.view.ReadyView;

public abstract class ActivityIdCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivBack;
    public final ImageView ivDelay;
    public final ImageView ivFlash;
    public final ImageView ivBrightness;
    public final ImageView ivSwitch;
    public final ImageView ivTakePicture;
    public final ReadyView readyView;
    /**
     * Only the bar's left value feeds the exposure, as IdCameraListener shows.
     */
    public final VerticalRangeSeekBar brightnessSeekBar;

    public ActivityIdCameraBinding(DataBindingComponent component, View root, CameraView cameraView,
            ImageView ivBack, ImageView ivDelay, ImageView ivFlash, ImageView ivBrightness, ImageView ivSwitch,
            ImageView ivTakePicture, ReadyView readyView, VerticalRangeSeekBar brightnessSeekBar) {
        super((Object) component, root, 0);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivDelay = ivDelay;
        this.ivFlash = ivFlash;
        this.ivBrightness = ivBrightness;
        this.ivSwitch = ivSwitch;
        this.ivTakePicture = ivTakePicture;
        this.readyView = readyView;
        this.brightnessSeekBar = brightnessSeekBar;
    }
}
