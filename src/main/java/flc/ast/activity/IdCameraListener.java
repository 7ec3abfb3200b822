/*
 * Maps the exposure bar onto the camera's exposure correction, and starts a capture when the
 * countdown ends. It holds only the activity and reaches the camera options, binding and capture
 * through it. Each bar change recomputes the value from scratch, so no state is kept between
 * moves.
 */
package flc.ast.activity;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.otaliastudios.cameraview.CameraOptions;

import readyview.ReadyDelegate;

/**
 * The ID camera's answer to its exposure bar and to the end of its countdown.
 */
public class IdCameraListener implements OnRangeChangedListener, ReadyDelegate {
    public final IdCameraActivity activity;

    public IdCameraListener(IdCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        CameraOptions options = IdCameraActivity.getCameraOptions(activity);
        // Returns without change while the camera has no options yet, or when the device cannot
        // correct exposure.
        if (options == null || !options.isExposureCorrectionSupported()) return;
        float min = view.getMinProgress();
        float max = view.getMaxProgress();
        // A bar whose span is zero or reversed would divide by zero or invert the mapping, so it
        // is ignored.
        if (max <= min) return;
        // The bar's range maps linearly onto the camera's, so the bar's middle is no correction
        // on a symmetric range.
        float minValue = options.getExposureCorrectionMinValue();
        float maxValue = options.getExposureCorrectionMaxValue();
        // Example: a bar of 0 to 100 with the thumb at 75 and a camera range of -2 to 2 gives -2 +
        // 0.75 × 4 = 1.
        float value = minValue + (leftValue - min) / (max - min) * (maxValue - minValue);
        activity.mDataBinding.cameraView.setExposureCorrection(value);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void onReadyFinished() {
        // The countdown ending is the only trigger handled here; the activity itself does the
        // capture.
        IdCameraActivity.takePicture(activity);
    }
}
