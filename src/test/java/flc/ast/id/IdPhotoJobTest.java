package flc.ast.id;

import static flc.ast.id.IdPhotoKit.next;
import static flc.ast.id.IdPhotoKit.tap;
import static flc.ast.id.IdPhotoKit.toast;
import static flc.ast.id.IdPhotoKit.touch;
import static flc.ast.id.IdPhotoKit.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.jaygoo.widget.RangeSeekBar;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;
import com.stark.imgedit.view.StickerView;

import editor.EditType;
import flc.ast.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.IdCameraActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.activity.VisaListActivity;
import flc.ast.databinding.ItemRvAlbumStyleBinding;
import flc.ast.databinding.ItemRvListStyleBinding;
import flc.ast.fragment.pic.IdEditFragment;
import flc.ast.popup.ErrorPopup;
import flc.ast.popup.IdCameraPopup;
import flc.ast.view.ReadyView;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.view.PhotoModelView;

/** The ID photo, from the ID tab to a saved photo. */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    @Before
    public void startApp() {
        // A device creates the manifest's providers when the app starts; utilcode's starts Utils.
        Robolectric.setupContentProvider(UtilsFileProvider.class);
        // A new process: the clock starts again, so the double-tap guard forgets the last test's taps.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        IdPhotoKit.MediaStoreProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void idTabEntriesOpenTheCameraAndTheAlbum() {
        // Without the camera the tab asks for it, saying why.
        tap(home.findViewById(R.id.idCamera));
        assertEquals(app.getString(R.string.camera_permission_tip_idphoto), toast());
        assertEquals(UtilsTransActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(home.findViewById(R.id.idCamera));
        next(home, IdCameraActivity.class);
        for (int id : new int[]{R.id.idPhoto, R.id.idStart, R.id.idCreate, R.id.idAlbum}) {
            tap(home.findViewById(id));
            next(home, SelectAlbumActivity.class);
        }
    }

    @Test
    public void sizeEntriesListTheirGroupAndGoOnToTheAlbum() {
        // Their labels lie over the entries and let the finger through.
        touch(label(home.findViewById(R.id.visaSmall)));
        VisaListActivity visa = next(home, VisaListActivity.class);
        assertEquals(app.getString(R.string.visa), ((TextView) visa.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("600x600px", sizeTitle(visa, 0));
        touch(label(home.findViewById(R.id.visaBig)));
        VisaListActivity others = next(home, VisaListActivity.class);
        assertEquals(app.getString(R.string.others), ((TextView) others.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("295x413px", sizeTitle(others, 0));
        assertEquals("260x378px", sizeTitle(others, 1));

        tap(row(others, 1));
        next(others, SelectAlbumActivity.class);
    }

    private static View label(View entry) {
        return ((ViewGroup) entry.getParent()).getChildAt(1);
    }

    private static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String sizeTitle(VisaListActivity list, int position) {
        ItemRvListStyleBinding item = DataBindingUtil.getBinding(row(list, position));
        return item.titleText.getText().toString();
    }

    @Test
    public void albumSelectsOnePictureAndOpensTheIdEditor() throws Exception {
        File older = IdPhotoKit.picture("older.png");
        File newer = IdPhotoKit.picture("newer.png");
        IdPhotoKit.addToMediaStore(older);
        IdPhotoKit.addToMediaStore(newer);
        tap(home.findViewById(R.id.idAlbum));
        SelectAlbumActivity album = next(home, SelectAlbumActivity.class);
        RecyclerView rv = album.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);

        tap(album.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.select_one_tip), toast());
        assertNull(shadowOf(album).getNextStartedActivity());

        tap(row(album, 0));
        assertTrue(checked(album, 0));
        tap(row(album, 1));
        assertFalse(checked(album, 0));
        assertTrue(checked(album, 1));
        tap(album.findViewById(R.id.tvConfirm));
        PicEditActivity editor = next(album, PicEditActivity.class);
        assertEquals(older.getAbsolutePath(), editor.getIntent().getStringExtra("path"));
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof IdEditFragment);
    }

    private static boolean checked(SelectAlbumActivity album, int position) {
        ItemRvAlbumStyleBinding item = DataBindingUtil.getBinding(row(album, position));
        return item.text.getVisibility() == View.VISIBLE;
    }

    @Test
    public void idEditorCutsOutRecoloursDressesAndSaves() throws Exception {
        PicEditActivity.start(home, IdPhotoKit.picture("person.png").getAbsolutePath(), EditType.PIC_ID_PHOTO);
        PicEditActivity editor = next(home, PicEditActivity.class);
        ImageView person = ((PhotoModelView) editor.findViewById(R.id.idPhotoView)).getTfImgView();
        waitFor(() -> person.getDrawable() != null);
        Bitmap cut = ((BitmapDrawable) person.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() - 1));

        View backdrop = editor.findViewById(R.id.photoContainer);
        tap(editor.findViewById(R.id.gradientRadio));
        tap(row(editor, 0));
        assertTrue(backdrop.getBackground() instanceof GradientDrawable);
        tap(editor.findViewById(R.id.purRadio));
        tap(row(editor, 2));
        assertEquals(0xFF599EFE, ((ColorDrawable) backdrop.getBackground()).getColor());

        StickerView clothes = editor.findViewById(R.id.stickerView);
        tap(editor.findViewById(R.id.clothingButton));
        tap(row(editor, 0));
        tap(editor.findViewById(R.id.womanRadio));
        tap(row(editor, 1));
        assertEquals(2, clothes.getBank().size());

        tap(editor.findViewById(R.id.tvConfirmP));
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).peekNextStartedActivity();
        assertTrue(preview.getBooleanExtra("type", false));
        Bitmap saved = BitmapFactory.decodeFile(preview.getStringExtra("path"));
        assertEquals(backdrop.getWidth(), saved.getWidth());
        assertEquals(0xFF599EFE, saved.getPixel(1, 1));
        next(editor, PicPreviewActivity.class);
    }

    @Test
    public void idEditorShowsTheErrorAndLeavesForAPictureItCannotRead() throws Exception {
        File broken = new File(app.getCacheDir(), "broken.png");
        Files.write(broken.toPath(), "not a picture".getBytes());
        PicEditActivity.start(home, broken.getAbsolutePath(), EditType.PIC_ID_PHOTO);
        PicEditActivity editor = next(home, PicEditActivity.class);
        ViewGroup content = editor.findViewById(android.R.id.content);
        waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof ErrorPopup);
        View popup = content.getChildAt(content.getChildCount() - 1);
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void idCameraPromptsControlsCountsDownAndTakesThePictureToTheEditor() throws Exception {
        IdPhotoKit.cameras();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO);
        tap(home.findViewById(R.id.idCamera));
        IdCameraActivity camera = next(home, IdCameraActivity.class);
        ViewGroup content = camera.findViewById(android.R.id.content);
        View prompt = content.getChildAt(content.getChildCount() - 1);
        assertTrue(prompt instanceof IdCameraPopup);
        tap(prompt.findViewById(R.id.tvPopupConfirm));
        assertNull(prompt.getParent());

        CameraView cameraView = camera.findViewById(R.id.cameraView);
        waitFor(() -> IdCameraActivity.getCameraOptions(camera) != null);
        tap(camera.findViewById(R.id.ivFlash));
        assertEquals(Flash.TORCH, cameraView.getFlash());
        assertTrue(camera.findViewById(R.id.ivFlash).isSelected());
        RangeSeekBar exposure = camera.findViewById(R.id.rangeSeekBar);
        tap(camera.findViewById(R.id.ivLight));
        assertEquals(View.VISIBLE, exposure.getVisibility());
        exposure.setProgress(75);
        assertEquals(1.5f, cameraView.getExposureCorrection(), 0.01f);
        tap(camera.findViewById(R.id.ivLight));
        assertEquals(View.GONE, exposure.getVisibility());

        tap(camera.findViewById(R.id.ivSwitch));
        assertEquals(Facing.FRONT, cameraView.getFacing());
        waitFor(() -> IdCameraActivity.getCameraOptions(camera) != null && cameraView.getFacing() == Facing.FRONT
                && !IdCameraActivity.getCameraOptions(camera).isExposureCorrectionSupported());
        tap(camera.findViewById(R.id.ivLight));
        assertEquals(app.getString(R.string.exposure_not_supported), toast());
        assertEquals(View.GONE, exposure.getVisibility());

        tap(camera.findViewById(R.id.ivTakePicture));
        assertEquals(1, snapshotsAsked());
        tap(camera.findViewById(R.id.ivDelay));
        tap(camera.findViewById(R.id.ivTakePicture));
        ReadyView ready = camera.findViewById(R.id.readyView);
        assertEquals(View.VISIBLE, ready.getVisibility());
        long start = System.currentTimeMillis();
        for (SurfaceHolder.Callback callback : shadowOf(ready).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(ready.getHolder());
        }
        assertEquals(7, ready.count);
        waitFor(() -> snapshotsAsked() == 2);
        assertTrue(System.currentTimeMillis() - start >= 6500);
        assertEquals(View.GONE, ready.getVisibility());

        // Robolectric's camera gives no frames, so the picture reaches the camera's listeners as cameraview hands it on.
        PictureResult.Stub picture = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        picture.data = Files.readAllBytes(IdPhotoKit.picture("shot.png").toPath());
        picture.size = new Size(200, 280);
        picture.format = PictureFormat.JPEG;
        picture.facing = Facing.FRONT;
        ((CameraEngine.Callback) ReflectionHelpers.getField(cameraView, "mCameraCallbacks")).dispatchOnPictureTaken(picture);
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        PicEditActivity editor = next(camera, PicEditActivity.class);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof IdEditFragment);
    }

    private static long snapshotsAsked() {
        return ShadowLog.getLogsForTag("CameraOrchestrator").stream()
                .filter(log -> log.msg.startsWith("TAKE PICTURE SNAPSHOT - Scheduling")).count();
    }

    @Test
    public void previewShowsSavesIntoSharedPicturesAndClearsTheTempFolderOnLeaving() throws Exception {
        File tempFolder = new File(app.getFilesDir(), "picTempFolder");
        tempFolder.mkdirs();
        File photo = new File(tempFolder, "id.png");
        Files.copy(IdPhotoKit.picture("id.png").toPath(), photo.toPath());
        PicPreviewActivity.start(home, photo.getAbsolutePath(), true);
        ActivityController<PicPreviewActivity> controller =
                Robolectric.buildActivity(PicPreviewActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PicPreviewActivity preview = controller.get();
        ImageView shown = preview.findViewById(R.id.ivImage);
        waitFor(() -> shown.getDrawable() != null);

        tap(preview.findViewById(R.id.tvSaveImg));
        waitFor(() -> app.getString(R.string.save_success).equals(toast()));
        try (Cursor saved = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.RELATIVE_PATH + "=? AND "
                        + MediaStore.MediaColumns.IS_PENDING + "=0", new String[]{Environment.DIRECTORY_PICTURES}, null)) {
            assertTrue(saved.moveToFirst());
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(saved.getString(0)).toPath()));
        }

        tap(preview.findViewById(R.id.ivBack));
        assertTrue(preview.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(tempFolder.exists());
    }

    @Test
    public void previewSaysSoWhenThePictureCannotBeSaved() throws Exception {
        PicPreviewActivity.start(home, new File(app.getFilesDir(), "gone.png").getAbsolutePath(), true);
        PicPreviewActivity preview = next(home, PicPreviewActivity.class);
        tap(preview.findViewById(R.id.tvSaveImg));
        waitFor(() -> app.getString(R.string.save_failure).equals(toast()));
    }
}
