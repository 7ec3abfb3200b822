/*
 * Two tests drive the beauty camera through start(), which grants the camera, installs the host's
 * cameras, opens the launcher's last entry and makes the preview surface available. The first test
 * walks the filter popup, the torch, the lens switch and the delayed shutter through to a saved
 * picture. The second checks the undelayed shutter, and that picture bytes which cannot be decoded
 * lead to no new screen. hostCameras keeps the parameters, so the torch can be read from the
 * camera's side.
 */
package flc.ast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.preview.CameraPreview;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import flc.ast.R;
import flc.ast.TestSupport;
import flc.ast.activity.BeautyCameraActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.popup.FilterPopup;

/**
 * The beauty camera on the host's camera (Robolectric's shadow camera with a torch, back and
 * front). Only the GL preview's surface and its frames are the host's GPU, so the test makes the
 * surface available as the GL thread would, and hands the finished picture to cameraview's engine
 * as its snapshot recorder would.
 */
public class BeautyCameraTest extends TestSupport {
    /**
     * Set by start(): index 0 is the back camera and 1 the front, matching the camera ids.
     */
    private Camera.Parameters[] hostCameras;

    @Test
    public void beautyCameraFromTheLauncher() throws Exception {
        BeautyCameraActivity activity = start();
        CameraView cameraView = activity.mDataBinding.cameraView;

        click(activity.mDataBinding.ivFilter);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The popup is added as the content view's newest child, so the last child is taken.
        FilterPopup popup = (FilterPopup) content.getChildAt(content.getChildCount() - 1);
        // The popup's content spans the full screen width.
        assertEquals(ScreenUtils.getScreenWidth(), popup.getPopupImplView().getWidth());
        ViewGroup list = popup.findViewById(R.id.rvCameraFilter);
        // Picks the third filter; the idle lets the list redraw its ticks.
        list.getChildAt(2).performClick();
        idle();
        // The very same Filter object that the popup's list holds must reach the camera view.
        assertSame(popup.filterList.get(2).filter, cameraView.getFilter());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ivSelected).getVisibility());
        // The first entry, ticked before, is now INVISIBLE.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivSelected).getVisibility());

        // The icon is captured before the tap, to prove the drawing changes after it.
        Bitmap flashOff = ImageUtils.view2Bitmap(activity.mDataBinding.ivFlash);
        click(activity.mDataBinding.ivFlash);
        // The flash mode reaches the camera on cameraview's own thread, so the wait polls the back
        // camera's parameters until they say torch.
        waitFor(() -> "torch".equals(hostCameras[0].getFlashMode()));
        assertTrue(activity.mDataBinding.ivFlash.isSelected());
        assertFalse(flashOff.sameAs(ImageUtils.view2Bitmap(activity.mDataBinding.ivFlash)));
        click(activity.mDataBinding.ivFlash);
        waitFor(() -> "off".equals(hostCameras[0].getFlashMode()));
        assertFalse(activity.mDataBinding.ivFlash.isSelected());

        click(activity.mDataBinding.ivSwitch);
        // Facing changes at once, while the front camera, id 1, opens later in the background.
        assertEquals(Facing.FRONT, cameraView.getFacing());
        waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 1 && cameraView.isOpened());

        // Turns on the delay before the shutter is pressed.
        click(activity.mDataBinding.ivDelay);
        click(activity.mDataBinding.ivTakePicture);
        // With the delay on, the shutter shows the countdown instead of asking for a picture.
        assertEquals(View.VISIBLE, activity.mDataBinding.readyView.getVisibility());
        assertEquals(3, activity.mDataBinding.readyView.startCount);
        assertFalse(cameraView.isTakingPicture());
        // The countdown only runs once its surface exists.
        showSurface(activity.mDataBinding.readyView);
        // Once the count ends, the view hides and only then is the picture requested.
        waitFor(() -> activity.mDataBinding.readyView.getVisibility() == View.GONE && cameraView.isTakingPicture());

        // A blank 40x60 bitmap encoded as JPEG is handed over as the finished picture; the saved
        // file keeps its 40 px width.
        finishPicture(cameraView, ImageUtils.bitmap2Bytes(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888),
                Bitmap.CompressFormat.JPEG, 90), 40, 60);
        Bitmap saved = BitmapFactory.decodeFile(path(next(PicPreviewActivity.class)));
        assertEquals(40, saved.getWidth());
        // With the picture delivered, the camera is free for another shot.
        assertFalse(cameraView.isTakingPicture());
    }

    @Test
    public void shutterWithoutDelayAsksAtOnceAndABadPictureIsDropped() throws Exception {
        BeautyCameraActivity activity = start();
        CameraView cameraView = activity.mDataBinding.cameraView;
        Bitmap delayOff = ImageUtils.view2Bitmap(activity.mDataBinding.ivDelay);
        // Two taps toggle the delay on and back off, and the first one changes the icon's drawing.
        click(activity.mDataBinding.ivDelay);
        assertFalse(delayOff.sameAs(ImageUtils.view2Bitmap(activity.mDataBinding.ivDelay)));
        click(activity.mDataBinding.ivDelay);
        assertFalse(activity.mDataBinding.ivDelay.isSelected());

        click(activity.mDataBinding.ivTakePicture);
        // With no delay the countdown never shows and the picture is asked for straight away.
        assertEquals(View.GONE, activity.mDataBinding.readyView.getVisibility());
        waitFor(cameraView::isTakingPicture);

        // Bytes no decoder reads: the picture is dropped and the camera stays.
        finishPicture(cameraView, new byte[]{1, 2, 3}, 40, 60);
        // The capture itself ends even though the bytes are useless.
        waitFor(() -> !cameraView.isTakingPicture());
        // Decoding runs on cameraview's worker; give its answer time to come.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(100);
        }
        // Nothing was started: no preview screen opens for a picture that cannot be decoded.
        assertNull(started());
        assertTrue(cameraView.isOpened());
    }

    /** The launcher's last entry, with the camera granted, on a host with a back and a front camera. */
    private BeautyCameraActivity start() {
        // Granted before the launcher's tap, so the camera screen opens without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        hostCameras = cameras();
        // Entry 17 is the launcher's last, the beauty camera.
        click(entry(home(), 17));
        BeautyCameraActivity activity = next(BeautyCameraActivity.class);
        CameraView cameraView = activity.mDataBinding.cameraView;
        waitFor(cameraView::isOpened);
        // The back camera, id 0, opens first.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // Passes the view's laid-out width and height as the surface size.
        ReflectionHelpers.callInstanceMethod(CameraPreview.class, ReflectionHelpers.getField(cameraView, "mCameraPreview"),
                "dispatchOnSurfaceAvailable", ClassParameter.from(int.class, cameraView.getWidth()),
                ClassParameter.from(int.class, cameraView.getHeight()));
        return activity;
    }
}
