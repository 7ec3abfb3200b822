package flc.ast.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the ID-photo job tests, and the device's media store they put pictures into. */
final class IdPhotoKit {
    private static int stamp;

    private IdPhotoKit() {
    }

    /** Taps v as a user would, after the app's double-tap guard has let time pass. */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of v, given to the window as the screen would. */
    static void touch(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; utilcode's toasts carry it in their own view. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits, with the main looper running, until the condition holds; fails after 20 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The activity prev started next, which must be of class cls, built and started the way Android would. */
    static <T extends Activity> T next(Activity prev, Class<T> cls) {
        Intent intent = shadowOf(prev).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A 200x280 picture: a blue backdrop with a red "person" in the middle, written as PNG. */
    static File picture(String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(200, 280, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        for (int x = 60; x < 140; x++) for (int y = 60; y < 280; y++) bmp.setPixel(x, y, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The device's cameras: a back one with a torch and exposure correction, a front one
     * with neither; a tick sound. */
    static void cameras() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
                ShadowCamcorderProfile.addProfile(id, quality,
                        ShadowCamcorderProfile.createProfile(30, quality, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
            }
        }
        Camera back = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        back.getParameters().set("flash-mode-values", "off,on,auto,torch");
        back.release();
        Camera front = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        front.getParameters().set("min-exposure-compensation", 0);
        front.getParameters().set("max-exposure-compensation", 0);
        front.release();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Puts a picture into the device's media store, the newest so far. */
    static void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, ++stamp);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The media store of the device: one table; a file written through it lands in shared/RELATIVE_PATH. */
    static final class MediaStoreProvider extends ContentProvider {
        SQLiteDatabase db;

        static MediaStoreProvider install() {
            return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                    + " relative_path TEXT, is_pending INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("files", values, "_id=" + ContentUris.parseId(uri), null);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", "_id=" + ContentUris.parseId(uri), null);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String id = String.valueOf(ContentUris.parseId(uri));
            try (Cursor c = db.query("files", new String[]{"relative_path", "_display_name"}, "_id=?", new String[]{id}, null, null, null)) {
                c.moveToFirst();
                File file = new File(getContext().getFilesDir(), "shared/" + c.getString(0) + "/" + c.getString(1));
                file.getParentFile().mkdirs();
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                db.update("files", values, "_id=" + id, null);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            }
        }
    }
}
