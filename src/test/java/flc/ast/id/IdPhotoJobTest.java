package flc.ast.id;

import static flc.ast.id.IdPhotoKit.next;
import static flc.ast.id.IdPhotoKit.tap;
import static flc.ast.id.IdPhotoKit.toast;
import static flc.ast.id.IdPhotoKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import com.blankj.utilcode.util.UtilsFileProvider;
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
        IdPhotoKit.MediaStoreProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void idTabEntriesOpenTheCameraTheSizeListsAndTheAlbum() {
        // Without the camera the tab asks for it, saying why, and the camera stays closed.
        tap(home.findViewById(R.id.idCamera));
        assertEquals(app.getString(R.string.camera_permission_tip_idphoto), toast());
        Intent asked = shadowOf(home).getNextStartedActivity();
        assertFalse(asked != null && IdCameraActivity.class.getName().equals(asked.getComponent().getClassName()));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(home.findViewById(R.id.idCamera));
        next(home, IdCameraActivity.class);

        tap(home.findViewById(R.id.visaSmall));
        assertEquals(app.getString(R.string.visa), title(next(home, VisaListActivity.class)));
        tap(home.findViewById(R.id.visaBig));
        assertEquals(app.getString(R.string.others), title(next(home, VisaListActivity.class)));
        for (int id : new int[]{R.id.idPhoto, R.id.idStart, R.id.idCreate, R.id.idAlbum}) {
            tap(home.findViewById(id));
            next(home, SelectAlbumActivity.class);
        }
    }

    private static String title(VisaListActivity list) {
        return ((android.widget.TextView) list.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void sizeListsShowTheirGroupAndGoOnToTheAlbum() {
        tap(home.findViewById(R.id.visaSmall));
        VisaListActivity visa = next(home, VisaListActivity.class);
        assertEquals("600x600px", sizeTitle(visa, 0));
        tap(home.findViewById(R.id.visaBig));
        VisaListActivity others = next(home, VisaListActivity.class);
        assertEquals("295x413px", sizeTitle(others, 0));
        assertEquals("260x378px", sizeTitle(others, 1));

        tap(row(others, 1));
        next(others, SelectAlbumActivity.class);
    }

    private static View row(android.app.Activity screen, int position) {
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
        assertEquals(app.getString(2131886765), toast());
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
}
