/*
 * A camera screen that takes preview snapshots, either at once or after a seven-count countdown,
 * with torch, front/back switching and an exposure seek bar. initView wires the listeners,
 * configures the CameraView, sets up the seek bar with an IdCameraListener and shows an
 * IdCameraPopup prompt. Brightness controls stay inert until the camera reports that it opened,
 * because clickBrightness needs the stored CameraOptions. The shutter either shoots at once or
 * arms ReadyView's countdown and posts a ViewTask. Public static helpers expose the private state
 * and methods to other classes.
 */
package flc.ast.activity;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.camera.kit.base.CameraEventListener;

import filter.SizeFilter;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityIdCameraBinding;
import flc.ast.popup.IdCameraPopup;
import flc.ast.view.ReadyView;

import listener.ViewClickListener;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import task.ViewTask;

public class IdCameraActivity extends BaseAc<ActivityIdCameraBinding> {

    
    /**
     * Null until the camera opens and again after clearCameraOptions; clickBrightness does nothing
     * while it is null.
     */
    private CameraOptions mCameraOptions;
    private boolean mIsSwitch;
    /**
     * A value of 1 means shoot at once; selecting the delay control sets it to 7.
     */
    private int mDelayCount = 1; 

    public static void start(Context context) {
        context.startActivity(IntentUtil.getIntent(context, IdCameraActivity.class));
    }

    // Static entry points used by the filter and listener classes
    public static boolean checkWidth(int width, Size size) {
        // True only when the size's width equals the given width exactly.
        return isWidthEqual(width, size);
    }

    public static void brightnessClick(IdCameraActivity activity, View view) {
        activity.onBrightnessClick(view);
    }

    public static CameraOptions getCameraOptions(IdCameraActivity activity) {
        return activity.mCameraOptions;
    }

    public static void clearCameraOptions(IdCameraActivity activity) {
        activity.mCameraOptions = null;
    }

    public static void takePicture(IdCameraActivity activity) {
        activity.clickTakePicture();
    }

    public static void onCameraOpened(IdCameraActivity activity, CameraOptions options) {
        activity.updateOnCameraOpened(options);
    }

    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        // Example: a 1080 x 2340 screen caps candidate sizes at 2,527,200 pixels; the SizeFilter
        // selector must also accept a size for it to be used.
        SizeSelector maxArea = SizeSelectors.maxArea(screenWidth * DensityUtil.getHeight(this));
        SizeSelector screenWidthOnly = SizeSelectors.withFilter(new SizeFilter(screenWidth, 5));
        SizeSelector result = SizeSelectors.and(maxArea, screenWidthOnly); 
        mDataBinding.cameraView.setPictureSize(result);
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 3)); 
    }
    
    private static boolean isWidthEqual(int width, Size size) {
        return size.getWidth() == width;
    }

    /**
     * The view argument is not used; every call toggles the same seek bar.
     */
    private void onBrightnessClick(View view) {
        clickBrightness();
    }

    private void clickSwitchCamera() {
        Facing facing = mDataBinding.cameraView.getFacing();
        if (facing == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    
    private void clickFlash() {
        mIsSwitch = !mIsSwitch;
        // Torch mode keeps the light on continuously, not just at capture.
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivFlash.setSelected(mIsSwitch);
    }

    
    private void clickBrightness() {
        if (mCameraOptions == null) return;
        // Devices without exposure correction get a toast, and the bar stays as it is.
        if (!mCameraOptions.isExposureCorrectionSupported()) {
            ToastUtils.showShort(R.string.exposure_not_supported);
            return;
        }
        // Each permitted call flips the bar between visible and gone.
        if (mDataBinding.brightnessSeekBar.getVisibility() == View.VISIBLE) {
            mDataBinding.brightnessSeekBar.setVisibility(View.GONE);
        } else {
            mDataBinding.brightnessSeekBar.setVisibility(View.VISIBLE);
        }
    }

    
    private void showPromptPopup() {
        // The prompt is rebuilt for each showing and destroyed on dismiss, and an outside touch
        // does not dismiss it.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(new IdCameraPopup(mContext))
                .show();
    }

    
    private void clickTakePicture() {
        // Ignores the press while a capture is still in progress.
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePictureSnapshot();
    }

    private void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_id_camera;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivBrightness.setOnClickListener(this);
        mDataBinding.ivFlash.setOnClickListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.ivDelay.setOnClickListener(this);
        mDataBinding.ivTakePicture.setOnClickListener(this);
        initCameraView();
        // A view holds only one click listener, so this replaces the listener set on ivBrightness
        // above, and its clicks go to ViewClickListener instead of onClick.
        mDataBinding.ivBrightness.setOnClickListener(new ViewClickListener(this, 12));
        // Start the exposure bar in the middle of its range
        float max = mDataBinding.brightnessSeekBar.getMaxProgress();
        float min = mDataBinding.brightnessSeekBar.getMinProgress();
        mDataBinding.brightnessSeekBar.setProgress((max - min) / 2);
        // IdCameraListener receives seek bar changes; a second instance serves as the countdown
        // delegate in initData.
        mDataBinding.brightnessSeekBar.setOnRangeChangedListener(new IdCameraListener(this));
        showPromptPopup();
    }

    @Override
    public void initData() {
        mDataBinding.readyView.setDelegate(new IdCameraListener(this));
        // setHasSound is static, so the setting applies to ReadyView as a class.
        ReadyView.setHasSound(true);
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags as too quick are dropped before any dispatch.
        if (!FastClickUtil.isFastClick()) {
            // Every view except the back button is handled by the base class
            if (v.getId() != R.id.ivBack) {
                super.onClick(v);
                return;
            }
            onBackPressed();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDelay:
                // Toggle the countdown delay
                if (view.isSelected()) {
                    view.setSelected(false);
                    this.mDelayCount = 1;
                    return;
                }
                view.setSelected(true);
                // This value is copied into readyView.startCount when the shutter is pressed.
                this.mDelayCount = 7;
                return;
            case R.id.ivFlash:
                clickFlash();
                return;
            case R.id.ivSwitch:
                clickSwitchCamera();
                return;
            case R.id.ivTakePicture: {
                int delayCount = this.mDelayCount;
                if (delayCount == 1) {
                    clickTakePicture();
                    return;
                }
                // Start the countdown before taking the picture
                ReadyView readyView = mDataBinding.readyView;
                readyView.startCount = delayCount;
                // Posting queues the countdown task on the view's message queue instead of running
                // it inside this click.
                readyView.post(new ViewTask(readyView, 0));
                return;
            }
            default:
                return;
        }
    }

}
