package flc.ast.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;

import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import editor.EditType;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import stark.common.basic.utils.FastClickUtil;

/** Pictures in the media store, the album-to-editor start, taps past the double-tap guard, the preview. */
final class PicTestSupportB {
    private PicTestSupportB() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A w x h picture, its left half `left`, its right half `right`, written through the media store. */
    static String addPicture(int w, int h, int left, int right, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(bitmap).drawRect(0, 0, w / 2f, h, paint);
        ContentResolver resolver = app().getContentResolver();
        ContentValues values = new ContentValues();
        boolean png = format == Bitmap.CompressFormat.PNG;
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, png ? "pic.png" : "pic.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, png ? "image/png" : "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(format, 100, out);
        }
        return UriUtils.uri2File(uri).getPath();
    }

    static String addPicture(int w, int h, int left, int right) throws Exception {
        return addPicture(w, h, left, right, Bitmap.CompressFormat.PNG);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** A tap that the app's double-tap guard lets through. */
    static void tap(View view) {
        FastClickUtil.isFastClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        tap(holder.itemView);
    }

    static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The app's way in: the album for the type, a tap on each picture in turn, confirm; the editor it opens. */
    static PicEditActivity openEditor(EditType type, String... paths) throws InterruptedException {
        SelectAlbumActivity.start(app(), type, false);
        SelectAlbumActivity album = next(SelectAlbumActivity.class);
        AlbumAdapter adapter = SelectAlbumActivity.getAlbumAdapter(album);
        waitFor(() -> adapter.getData().size() >= paths.length);
        for (String path : paths) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getPath().equals(path)) {
                    tapItem(album.mDataBinding.rvAlbum, i);
                }
            }
        }
        tap(album.mDataBinding.tvConfirm);
        return next(PicEditActivity.class);
    }

    /** Taps the editor's save: the editor's dialogs are closed, and the preview opened shows the written file. */
    static Bitmap saveAndPreview(PicEditActivity editor, PicPreviewActivity[] preview) throws InterruptedException {
        tap(editor.mDataBinding.tvConfirmP);
        preview[0] = next(PicPreviewActivity.class);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        waitFor(() -> preview[0].mDataBinding.ivPreview.getDrawable() != null);
        Bitmap saved = BitmapFactory.decodeFile(PicPreviewActivity.getImgPath(preview[0]));
        assertNotNull(saved);
        return saved;
    }

    static Bitmap saveAndPreview(PicEditActivity editor) throws InterruptedException {
        return saveAndPreview(editor, new PicPreviewActivity[1]);
    }

    static void assertColor(int expected, Bitmap bitmap, float x, float y) {
        int actual = bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
        assertTrue(Integer.toHexString(actual) + " at " + x + "," + y, Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /** utilcode's ToastUtils writes its text into the message view of its own toast layout. */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    static int countPictures() {
        try (android.database.Cursor cursor = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
