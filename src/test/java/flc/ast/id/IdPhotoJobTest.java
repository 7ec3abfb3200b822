/*
 * Seven tests follow the ID photo from the ID tab to a saved file: the tab's entries, the size
 * lists, choosing from the album, the editor's cut-out, backdrops, clothes and save, a picture the
 * editor cannot read, the ID camera's controls and countdown, and the preview's save and cleanup.
 * Each test starts from a launcher built in startHome, which runs after TestSupport's startApp.
 * person() supplies one recognisable picture, so colours at known points show what the cut-out and
 * the saved file hold.
 */
package flc.ast.id;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.jaygoo.widget.RangeSeekBar;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.stark.imgedit.view.StickerView;

import editor.EditType;
import flc.ast.R;
import flc.ast.TestSupport;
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

import stark.common.basic.view.PhotoModelView;

/** The ID photo, from the ID tab to a saved photo. */
public class IdPhotoJobTest extends TestSupport {
    private final Application app = app();
    private HomeActivity home;

    @Before
    public void startHome() {
        // A new launcher for every test, built after startApp has reset the guard and the
        // permissions.
        home = home();
    }

    /** A 200x280 picture: a blue backdrop with a red "person" in the middle. */
    private static Bitmap person() {
        Bitmap bmp = Bitmap.createBitmap(200, 280, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        // x runs from 60 to 139 and y from 60 to 279: an 80 px wide red block that reaches the
        // bottom edge, with blue above it and on both sides.
        for (int x = 60; x < 140; x++) for (int y = 60; y < 280; y++) bmp.setPixel(x, y, Color.RED);
        return bmp;
    }

    /** A finger's tap on the middle of v, given to the window as the screen would. */
    private static void touch(View v) {
        // Unlike click, this sends real touch events to the root view at the view's centre in
        // window coordinates, so whichever view lies on top at that point receives them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        // Down and up at the same point, which makes a tap.
        drag(v.getRootView(), x, y, x, y);
        idle();
    }

    @Test
    public void idTabEntriesOpenTheCameraAndTheAlbum() {
        // Without the camera the tab asks for it, saying why.
        click(home.findViewById(R.id.idCamera));
        // The toast names the reason for asking.
        assertEquals(app.getString(R.string.camera_permission_tip_idphoto), toast());
        // The request goes to utilcode's own transparent screen.
        assertEquals(UtilsTransActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(home.findViewById(R.id.idCamera));
        next(IdCameraActivity.class);
        // These four entries all lead to the album.
        for (int id : new int[]{R.id.idPhoto, R.id.idStart, R.id.idCreate, R.id.idAlbum}) {
            click(home.findViewById(id));
            next(SelectAlbumActivity.class);
        }
    }

    @Test
    public void sizeEntriesListTheirGroupAndGoOnToTheAlbum() {
        // Their labels lie over the entries and let the finger through.
        touch(label(home.findViewById(R.id.visaSmall)));
        VisaListActivity visa = next(VisaListActivity.class);
        assertEquals(app.getString(R.string.visa), ((TextView) visa.findViewById(R.id.tvTitle)).getText().toString());
        // The visa list's first row.
        assertEquals("600x600px", sizeTitle(visa, 0));
        touch(label(home.findViewById(R.id.visaBig)));
        VisaListActivity others = next(VisaListActivity.class);
        assertEquals(app.getString(R.string.others), ((TextView) others.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("295x413px", sizeTitle(others, 0));
        assertEquals("260x378px", sizeTitle(others, 1));

        // A row of the size list goes on to the album.
        click(row(others, 1));
        next(SelectAlbumActivity.class);
    }

    private static View label(View entry) {
        // The label is the second child of the entry's parent.
        return ((ViewGroup) entry.getParent()).getChildAt(1);
    }

    private static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // Only rows already laid out have a holder.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String sizeTitle(VisaListActivity list, int position) {
        // getBinding returns the binding attached to the row's root view.
        ItemRvListStyleBinding item = DataBindingUtil.getBinding(row(list, position));
        return item.tvSize.getText().toString();
    }

    @Test
    public void albumSelectsOnePictureAndOpensTheIdEditor() throws Exception {
        // Added first, so it gets the lower DATE_MODIFIED and is listed second.
        String older = addPicture(person(), "older.png");
        addPicture(person(), "newer.png");
        click(home.findViewById(R.id.idAlbum));
        SelectAlbumActivity album = next(SelectAlbumActivity.class);
        RecyclerView rv = album.findViewById(R.id.recyclerView);
        // Waits for both rows and for row 1 to be laid out before tapping.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);

        // Confirming with nothing chosen shows a tip and starts nothing.
        click(album.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.select_one_tip), toast());
        assertNull(started());

        click(row(album, 0));
        assertTrue(checked(album, 0));
        // Selection is single: choosing row 1 clears row 0.
        click(row(album, 1));
        assertFalse(checked(album, 0));
        assertTrue(checked(album, 1));
        click(album.findViewById(R.id.tvConfirm));
        PicEditActivity editor = next(PicEditActivity.class);
        // Row 1 is the older picture, since the newest is listed first.
        assertEquals(older, path(editor));
        assertTrue(page(editor) instanceof IdEditFragment);
    }

    private static boolean checked(SelectAlbumActivity album, int position) {
        ItemRvAlbumStyleBinding item = DataBindingUtil.getBinding(row(album, position));
        // The album marks a chosen item by showing its text view.
        return item.text.getVisibility() == View.VISIBLE;
    }

    @Test
    public void idEditorCutsOutRecoloursDressesAndSaves() throws Exception {
        // Opens the editor directly, without the album.
        PicEditActivity.start(home, addPicture(person(), "person.png"), EditType.PIC_ID_PHOTO);
        PicEditActivity editor = next(PicEditActivity.class);
        ImageView person = ((PhotoModelView) editor.findViewById(R.id.idPhotoView)).getTfImgView();
        // The cut-out arrives asynchronously.
        waitFor(() -> person.getDrawable() != null);
        Bitmap cut = shown(person);
        // The corner (0,0) was blue backdrop; the cut-out leaves it fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        // The bottom centre, x 100 and y 279, lies inside the red block and keeps its colour.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() - 1));

        // The backdrop starts as the swatch the list ticks.
        View backdrop = editor.findViewById(R.id.photoContainer);
        assertEquals(0xFF599EFE, ((ColorDrawable) backdrop.getBackground()).getColor());
        // The gradient tab's first swatch gives the backdrop a gradient.
        click(editor.findViewById(R.id.gradientRadio));
        click(row(editor, 0));
        assertTrue(backdrop.getBackground() instanceof GradientDrawable);
        click(editor.findViewById(R.id.purRadio));
        // Each swatch keeps its own colour, not the last one painted.
        assertNotEquals(swatch(editor, 0), swatch(editor, 2));
        // Back on the solid colours, swatch 2 paints the same colour the backdrop started with.
        click(row(editor, 2));
        assertEquals(0xFF599EFE, ((ColorDrawable) backdrop.getBackground()).getColor());

        StickerView clothes = editor.findViewById(R.id.stickerView);
        View clothesTab = editor.findViewById(R.id.clothingButton);
        Bitmap tabOff = ImageUtils.view2Bitmap(clothesTab);
        // A finger reaches it: the editor's controls fit the screen.
        touch(clothesTab);
        assertFalse(tabOff.sameAs(ImageUtils.view2Bitmap(clothesTab)));
        // The first clothing, then after switching to the women's set its second, gives two
        // stickers in the bank.
        click(row(editor, 0));
        click(editor.findViewById(R.id.womanRadio));
        click(row(editor, 1));
        assertEquals(2, clothes.getBank().size());

        PicPreviewActivity preview = savePicture(editor);
        // The preview is started with the boolean "type" extra set, as PicPreviewActivity.start
        // with true does below.
        assertTrue(preview.getIntent().getBooleanExtra("type", false));
        Bitmap saved = BitmapFactory.decodeFile(path(preview));
        // The saved picture's width is the backdrop view's laid-out width.
        assertEquals(backdrop.getWidth(), saved.getWidth());
        // Pixel (1,1) falls where the cut-out left transparency, so the backdrop colour shows
        // through.
        assertEquals(0xFF599EFE, saved.getPixel(1, 1));
    }

    private static int swatch(PicEditActivity editor, int position) {
        View item = row(editor, position).findViewById(R.id.ivBgColor);
        // getColor() returns a ColorStateList; its default colour is the swatch's.
        return ((GradientDrawable) item.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void idEditorShowsTheErrorAndLeavesForAPictureItCannotRead() throws Exception {
        File broken = new File(app.getCacheDir(), "broken.png");
        // Bytes that no decoder reads, under a .png name.
        Files.write(broken.toPath(), "not a picture".getBytes());
        PicEditActivity.start(home, broken.getAbsolutePath(), EditType.PIC_ID_PHOTO);
        PicEditActivity editor = next(PicEditActivity.class);
        ViewGroup content = editor.findViewById(android.R.id.content);
        // The error popup appears later, as the content view's newest child.
        waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof ErrorPopup);
        View popup = content.getChildAt(content.getChildCount() - 1);
        // A tap at (1,1) in the popup's own coordinates.
        drag(popup, 1, 1, 1, 1);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void idCameraPromptsControlsCountsDownAndTakesThePictureToTheEditor() throws Exception {
        // Back and front cameras, the front one without exposure correction.
        cameras();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // At the INFO level cameraview logs the scheduling lines that snapshotsAsked counts.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO);
        click(home.findViewById(R.id.idCamera));
        IdCameraActivity camera = next(IdCameraActivity.class);
        ViewGroup content = camera.findViewById(android.R.id.content);
        // The prompt popup opens with the screen, as the content view's newest child.
        View prompt = content.getChildAt(content.getChildCount() - 1);
        assertTrue(prompt instanceof IdCameraPopup);
        click(prompt.findViewById(R.id.tvPopupConfirm));
        // Confirming removes the prompt from the view tree.
        assertNull(prompt.getParent());

        CameraView cameraView = camera.findViewById(R.id.cameraView);
        // The options exist only once the camera has opened.
        waitFor(() -> IdCameraActivity.getCameraOptions(camera) != null);
        View flash = camera.findViewById(R.id.ivFlash);
        Bitmap flashOff = ImageUtils.view2Bitmap(flash);
        click(flash);
        assertEquals(Flash.TORCH, cameraView.getFlash());
        assertTrue(flash.isSelected());
        assertFalse(flashOff.sameAs(ImageUtils.view2Bitmap(flash)));
        RangeSeekBar exposure = camera.findViewById(R.id.rangeSeekBar);
        click(camera.findViewById(R.id.ivLight));
        assertEquals(View.VISIBLE, exposure.getVisibility());
        // Setting the bar's progress directly must reach the camera's exposure correction.
        exposure.setProgress(75);
        assertEquals(1.5f, cameraView.getExposureCorrection(), 0.01f);
        click(camera.findViewById(R.id.ivLight));
        assertEquals(View.GONE, exposure.getVisibility());

        click(camera.findViewById(R.id.ivSwitch));
        assertEquals(Facing.FRONT, cameraView.getFacing());
        // Waits until the options are those of the front camera, whose minimum and maximum
        // compensation are both 0.
        waitFor(() -> IdCameraActivity.getCameraOptions(camera) != null && cameraView.getFacing() == Facing.FRONT
                && !IdCameraActivity.getCameraOptions(camera).isExposureCorrectionSupported());
        click(camera.findViewById(R.id.ivLight));
        assertEquals(app.getString(R.string.exposure_not_supported), toast());
        // The bar stays hidden when the camera cannot correct exposure.
        assertEquals(View.GONE, exposure.getVisibility());

        click(camera.findViewById(R.id.ivTakePicture));
        // Without the delay, one snapshot is asked for at once.
        assertEquals(1, snapshotsAsked());
        View delay = camera.findViewById(R.id.ivDelay);
        Bitmap delayOff = ImageUtils.view2Bitmap(delay);
        click(delay);
        assertFalse(delayOff.sameAs(ImageUtils.view2Bitmap(delay)));
        click(camera.findViewById(R.id.ivTakePicture));
        ReadyView ready = camera.findViewById(R.id.readyView);
        assertEquals(View.VISIBLE, ready.getVisibility());
        // Real time, since the count runs on the view's own thread.
        long start = System.currentTimeMillis();
        showSurface(ready);
        assertEquals(7, ready.count);
        waitFor(() -> snapshotsAsked() == 2);
        // 6500 ms leaves half a second of slack below seven seconds for a count of 7.
        assertTrue(System.currentTimeMillis() - start >= 6500);
        assertEquals(View.GONE, ready.getVisibility());

        // The editor opens from the camera on its ID page.
        finishPicture(cameraView, ImageUtils.bitmap2Bytes(person(), Bitmap.CompressFormat.PNG, 100), 200, 280);
        PicEditActivity editor = next(PicEditActivity.class);
        assertTrue(page(editor) instanceof IdEditFragment);
    }

    private static long snapshotsAsked() {
        // Counts cameraview's log lines that announce a snapshot; this needs the INFO level set
        // earlier in the test.
        return ShadowLog.getLogsForTag("CameraOrchestrator").stream()
                .filter(log -> log.msg.startsWith("TAKE PICTURE SNAPSHOT - Scheduling")).count();
    }

    @Test
    public void previewShowsSavesIntoSharedPicturesAndClearsTheTempFolderOnLeaving() throws Exception {
        // The ID save flow reads its photo from this folder, which leaving the preview must
        // remove.
        File tempFolder = new File(app.getFilesDir(), "picTempFolder");
        tempFolder.mkdirs();
        File photo = new File(tempFolder, "id.png");
        ImageUtils.save(person(), photo, Bitmap.CompressFormat.PNG);
        PicPreviewActivity.start(home, photo.getAbsolutePath(), true);
        // The controller is kept to drive the rest of the lifecycle below.
        ActivityController<PicPreviewActivity> controller =
                Robolectric.buildActivity(PicPreviewActivity.class, started()).setup();
        PicPreviewActivity preview = controller.get();
        ImageView shown = preview.findViewById(R.id.ivImage);
        waitFor(() -> shown.getDrawable() != null);

        click(preview.findViewById(R.id.tvSaveImg));
        waitFor(() -> app.getString(R.string.save_success).equals(toast()));
        // Only rows in Pictures that are no longer pending, so only a finished save matches.
        try (Cursor saved = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.RELATIVE_PATH + "=? AND "
                        + MediaStore.MediaColumns.IS_PENDING + "=0", new String[]{Environment.DIRECTORY_PICTURES}, null)) {
            assertTrue(saved.moveToFirst());
            // The shared copy must hold exactly the same bytes as the source file.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(saved.getString(0)).toPath()));
        }

        click(preview.findViewById(R.id.ivBack));
        assertTrue(preview.isFinishing());
        // The folder is checked only after the lifecycle has run through to destroy.
        controller.pause().stop().destroy();
        assertFalse(tempFolder.exists());
    }

    @Test
    public void previewSaysSoWhenThePictureCannotBeSaved() throws Exception {
        // This file is never written, so the save has nothing to copy.
        PicPreviewActivity.start(home, new File(app.getFilesDir(), "gone.png").getAbsolutePath(), true);
        PicPreviewActivity preview = next(PicPreviewActivity.class);
        click(preview.findViewById(R.id.tvSaveImg));
        waitFor(() -> app.getString(R.string.save_failure).equals(toast()));
    }
}
