package flc.ast.camera;

import static flc.ast.parts.TestLoop.click;
import static flc.ast.parts.TestLoop.idle;
import static flc.ast.parts.TestLoop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.preview.CameraPreview;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import flc.ast.R;
import flc.ast.activity.BeautyCameraActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.popup.FilterPopup;

/**
 * The beauty camera on the host's camera (Robolectric's shadow camera with a torch, back and
 * front). Only the GL preview's surface and its frames are the host's GPU, so the test makes the
 * surface available as the GL thread would, and hands the finished picture to cameraview's engine
 * as its snapshot recorder would.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyCameraTest {
    private final Camera.Parameters[] hostCameras = new Camera.Parameters[2];

    @Test
    public void beautyCameraFromTheLauncher() throws Exception {
        BeautyCameraActivity activity = start();
        CameraView cameraView = activity.mDataBinding.cameraView;

        click(activity.mDataBinding.ivFilter);
        ViewGroup content = activity.findViewById(android.R.id.content);
        FilterPopup popup = (FilterPopup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ScreenUtils.getScreenWidth(), popup.getPopupImplView().getWidth());
        ViewGroup list = popup.findViewById(R.id.rvCameraFilter);
        list.getChildAt(2).performClick();
        idle();
        assertSame(popup.filterList.get(2).filter, cameraView.getFilter());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivSelected).getVisibility());

        click(activity.mDataBinding.ivFlash);
        waitFor(() -> "torch".equals(hostCameras[0].getFlashMode()));
        assertTrue(activity.mDataBinding.ivFlash.isSelected());
        click(activity.mDataBinding.ivFlash);
        waitFor(() -> "off".equals(hostCameras[0].getFlashMode()));
        assertFalse(activity.mDataBinding.ivFlash.isSelected());

        click(activity.mDataBinding.ivSwitch);
        assertEquals(Facing.FRONT, cameraView.getFacing());
        waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 1 && cameraView.isOpened());

        click(activity.mDataBinding.ivDelay);
        click(activity.mDataBinding.ivTakePicture);
        assertEquals(View.VISIBLE, activity.mDataBinding.readyView.getVisibility());
        assertEquals(3, activity.mDataBinding.readyView.startCount);
        assertFalse(cameraView.isTakingPicture());
        // A shown SurfaceView gets its surface from the host's window manager.
        for (SurfaceHolder.Callback callback : shadowOf(activity.mDataBinding.readyView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.mDataBinding.readyView.getHolder());
        }
        waitFor(() -> activity.mDataBinding.readyView.getVisibility() == View.GONE && cameraView.isTakingPicture());

        finishPicture(cameraView, jpeg());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(preview.getStringExtra("path"));
        assertEquals(40, saved.getWidth());
        assertFalse(cameraView.isTakingPicture());
    }

    @Test
    public void shutterWithoutDelayAsksAtOnceAndABadPictureIsDropped() throws Exception {
        BeautyCameraActivity activity = start();
        CameraView cameraView = activity.mDataBinding.cameraView;
        click(activity.mDataBinding.ivDelay);
        click(activity.mDataBinding.ivDelay);
        assertFalse(activity.mDataBinding.ivDelay.isSelected());

        click(activity.mDataBinding.ivTakePicture);
        assertEquals(View.GONE, activity.mDataBinding.readyView.getVisibility());
        waitFor(cameraView::isTakingPicture);

        // Bytes no decoder reads: the picture is dropped and the camera stays.
        finishPicture(cameraView, new byte[]{1, 2, 3});
        waitFor(() -> !cameraView.isTakingPicture());
        // Decoding runs on cameraview's worker; give its answer time to come.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(100);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(cameraView.isOpened());
    }

    /** The launcher's last entry, with the camera granted, on a host with a back and a front camera. */
    private BeautyCameraActivity start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            Camera camera = Camera.open(id);
            hostCameras[id] = camera.getParameters();
            shadowOf(hostCameras[id]).setSupportedFlashModes("off", "torch");
            camera.release();
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(10, 0, 2, 2, 1000, 30, 320, 240, 3, 1000, 8000, 1));
        }
        // The countdown's tick sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup entries = home.findViewById(R.id.llEntries);
        entries.getChildAt(entries.getChildCount() - 1).performClick();
        BeautyCameraActivity activity = Robolectric.buildActivity(BeautyCameraActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        CameraView cameraView = activity.mDataBinding.cameraView;
        waitFor(cameraView::isOpened);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Method available = CameraPreview.class.getDeclaredMethod("dispatchOnSurfaceAvailable", int.class, int.class);
        available.setAccessible(true);
        available.invoke(field(cameraView, "mCameraPreview"), cameraView.getWidth(), cameraView.getHeight());
        return activity;
    }

    /** What cameraview's snapshot recorder hands its engine when the picture is done. */
    private static void finishPicture(CameraView cameraView, byte[] data) throws Exception {
        Constructor<PictureResult.Stub> constructor = PictureResult.Stub.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        PictureResult.Stub stub = constructor.newInstance();
        stub.isSnapshot = true;
        stub.data = data;
        stub.size = new Size(40, 60);
        stub.format = PictureFormat.JPEG;
        stub.facing = cameraView.getFacing();
        ((CameraEngine) field(cameraView, "mCameraEngine")).onPictureResult(stub, null);
    }

    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = CameraView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
