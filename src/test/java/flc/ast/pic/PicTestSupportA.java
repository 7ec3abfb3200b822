package flc.ast.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import editor.EditType;
import flc.ast.R;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.PicPreviewActivity;
import stark.common.basic.utils.FastClickUtil;

/** Shared steps of the picture-editor tests: pictures in the media store, taps, waits, the save. */
final class PicTestSupportA {
    static final int W = 160;
    static final int H = 120;

    /** Writes a W x H skin-toned picture with a fine check (so blurring shows) and lists it in the media store. */
    static String picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) {
                int check = (x + y) % 2 * 30;
                bitmap.setPixel(x, y, Color.rgb(140 + x / 2 + check, 70 + y / 2 + check, 50 + check));
            }
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A tap well after the one before: whatever tap an earlier test left with the double-tap guard, one is put
     * on record now and the clock moved past the guard's window.
     */
    static void click(View view) {
        FastClickUtil.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the thumb to the fraction of the bar and lets it go, as a finger does. */
    static void slide(SeekBar bar, float fraction) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** The editor as the album opens it for one picture. */
    static PicEditActivity editor(EditType type, String path) {
        PicEditActivity.start(RuntimeEnvironment.getApplication(), path, type);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PicEditActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(PicEditActivity editor) {
        return (T) editor.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** The text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Taps save and opens the preview it starts; answers the picture the preview shows, read from its file. */
    static Bitmap save(Activity editor) throws InterruptedException {
        click(editor.findViewById(R.id.tvConfirmP));
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), intent.getComponent().getClassName());
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, intent).setup().get();
        String path = PicPreviewActivity.getImgPath(preview);
        assertTrue(new File(path).isFile());
        return BitmapFactory.decodeFile(path);
    }

    /** Mean difference of red, green and blue between two pictures of one size. */
    static double diff(Bitmap a, Bitmap b) {
        long sum = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                int c = a.getPixel(x, y);
                int d = b.getPixel(x, y);
                sum += Math.abs(Color.red(c) - Color.red(d)) + Math.abs(Color.green(c) - Color.green(d))
                        + Math.abs(Color.blue(c) - Color.blue(d));
            }
        }
        return sum / (3.0 * a.getWidth() * a.getHeight());
    }

    /** Mean of red, green and blue over the picture. */
    static double mean(Bitmap bitmap) {
        long sum = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                sum += Color.red(c) + Color.green(c) + Color.blue(c);
            }
        }
        return sum / (3.0 * bitmap.getWidth() * bitmap.getHeight());
    }
}
