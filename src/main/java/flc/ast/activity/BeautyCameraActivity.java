/*
 * A camera screen that takes preview snapshots, either at once or after a countdown, with torch,
 * front/back switching and a filter popup. initView wires the click listeners and then configures
 * the CameraView: picture sizes are capped at the screen's area and must also pass a SizeFilter
 * built from the screen width, and a CameraEventListener is attached. initData gives ReadyView a
 * BeautyCameraListener delegate and turns countdown sound on. Public static helpers let other
 * classes reach the private state and methods.
 */
package flc.ast.activity;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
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
import flc.ast.databinding.ActivityBeautyCameraBinding;
import flc.ast.popup.FilterPopup;
import flc.ast.view.ReadyView;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import task.ViewTask;

public class BeautyCameraActivity extends BaseAc<ActivityBeautyCameraBinding> {
    
    /**
     * Set when the camera reports that it opened, and cleared through clearCameraOptions.
     */
    private CameraOptions mCameraOptions;    

    /**
     * Built on first use and then reused, so its listener is attached only once.
     */
    private FilterPopup mFilterPopup;
    /**
     * Torch state; clickFlash keeps the camera flash and the ivFlash selected state in step with
     * it.
     */
    private boolean mIsSwitch;

    /**
     * A value of 1 means no countdown; selecting the delay control sets it to 3.
     */
    private int mDelayCount = 1; 

    public static void start(Context context) {
        context.startActivity(IntentUtil.getIntent(context, BeautyCameraActivity.class));
    }

    // Static entry points used by the filter and listener classes
    public static boolean checkWidth(int width, Size size) {
        // True only for an exact width match, e.g. width 1080 matches a 1080x1920 size but not
        // 1088x1920.
        return isWidthEqual(width, size);
    }

    public static void clearCameraOptions(BeautyCameraActivity activity) {
        activity.mCameraOptions = null;
    }

    public static void takePicture(BeautyCameraActivity activity) {
        activity.clickTakePicture();
    }

    public static void onCameraOpened(BeautyCameraActivity activity, CameraOptions options) {
        activity.updateOnCameraOpened(options);
    }
    
    private void initCameraView() {
        // Tying the view to this lifecycle lets CameraView open and close the camera as the
        // activity resumes and pauses.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        // Example: a 1080 x 2340 screen caps candidate sizes at 2,527,200 pixels;
        // SizeSelectors.and keeps only sizes that the SizeFilter also accepts.
        SizeSelector maxArea = SizeSelectors.maxArea(screenWidth * DensityUtil.getHeight(this));
        SizeSelector screenWidthOnly = SizeSelectors.withFilter(new SizeFilter(screenWidth, 4));
        SizeSelector result = SizeSelectors.and(maxArea, screenWidthOnly); 
        mDataBinding.cameraView.setPictureSize(result);
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 2)); 
    }
    private static boolean isWidthEqual(int width, Size size) {
        return size.getWidth() == width;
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
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivFlash.setSelected(mIsSwitch);
    }

    
    private void showFilterPopup() {
        if (mFilterPopup == null) {
            mFilterPopup = new FilterPopup(mContext);
            mFilterPopup.setListener(new BeautyCameraListener(this));
        }
        // Click-through with no shadow or blur keeps the camera usable while the popup is open,
        // and an outside touch does not dismiss it.
        new XPopup.Builder(mContext)
            .hasShadowBg(false)
            .hasBlurBg(false)
            .isClickThrough(true)
            .popupWidth(ScreenUtils.getScreenWidth())
            .dismissOnTouchOutside(false)
            .asCustom(mFilterPopup).show();
    }

    
    private void clickTakePicture() {
        // Skips a shot while one is still in progress, so capture requests do not overlap.
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePictureSnapshot();
    }

    private void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_beauty_camera;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivFlash.setOnClickListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.ivDelay.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivTakePicture.setOnClickListener(this);
        initCameraView();
    }

    @Override
    public void initData() {
        mDataBinding.readyView.setDelegate(new BeautyCameraListener(this));
        // setHasSound is static, so this applies to ReadyView as a class, not only to this
        // instance.
        ReadyView.setHasSound(true);
    }

    @Override
    public void onClick(View v) {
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
            case R.id.ivLight:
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
                // Posting queues the countdown task on the view's message queue rather than
                // running it inside this click.
                readyView.post(new ViewTask(readyView, 0));
                return;
            }
            case R.id.tvDelay:
                // Toggle the countdown delay
                if (view.isSelected()) {
                    view.setSelected(false);
                    this.mDelayCount = 1;
                    return;
                }
                view.setSelected(true);
                // This value is copied into readyView.startCount when the shutter is pressed.
                this.mDelayCount = 3;
                return;
            case R.id.tvFilter:
                showFilterPopup();
                return;
            default:
                return;
        }
    }

}
