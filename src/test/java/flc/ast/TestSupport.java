/*
 * Gives every test class the same start and a shared set of steps. startApp runs before each test
 * to reset process-wide state. UI helpers tap, drag and wait while draining the paused main
 * looper. Navigation helpers take the next started Intent and build that activity from it. Media
 * helpers write files through the media store and run the host's ffmpeg and ffprobe. The steps
 * build on each other: openEditor calls album, which calls entry, click and next, and next calls
 * waitFor.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import editor.EditType;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.SelectAlbumActivity;
import stark.common.basic.utils.FastClickUtil;

/**
 * What the tests share (each test class extends it, and so runs in Robolectric): the app started as a device
 * starts it, taps past the double-tap guard, bounded waits on the main looper, the screens started next,
 * pictures and videos in Robolectric's media store, ffmpeg, and the host's cameras.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    /** DATE_MODIFIED of the media added: each newer than the one before, as the album lists newest first. */
    private static long modified;

    @Before
    public void startApp() {
        // A device creates utilcode's provider, which starts Utils, as the app starts; Robolectric does not.
        Utils.init(app());
        // Each test's clock starts again, so the double-tap guard must forget the last test's taps, as a new process does.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        // The album reads them; the camera is granted by the tests that want it.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * The application Robolectric built for the current test.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static HomeActivity home() {
        // setup() runs create, start, postCreate, resume and visible, so the launcher returned is
        // laid out and clickable; each call builds a new one.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The launcher's entry: entry i starts EditType i, the last one the beauty camera. */
    public static View entry(HomeActivity home, int index) {
        // An index past the last child gives null, and click then throws NullPointerException.
        return ((ViewGroup) home.findViewById(R.id.llEntries)).getChildAt(index);
    }

    public static void idle() {
        // Runs the main-looper tasks that are due by the current clock; tasks posted for later
        // stay queued until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background work (RxUtil, ffmpeg) answers on the main looper: runs it until the condition holds, a minute at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked first, so one that already holds returns without idling. Each
        // round parks for 20 ms of real time, so background threads can post, and then idles. That
        // makes about 3000 rounds before the one-minute limit.
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean(); LockSupport.parkNanos(20_000_000)) {
            // The deadline is checked before each idle, so a condition that never holds ends in
            // this assertion rather than an endless loop.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /**
     * A tap past the app's double-tap guard, which drops one within half a second of the last. A tap no listener
     * hears fails, but for a radio or check button, which checks itself.
     */
    public static void click(View view) {
        // One second is well past the guard's half second, so taps that follow each other in one
        // test never count as a double tap. The advance also makes tasks delayed by up to that
        // second due for the idle below.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // performClick returns false when no OnClickListener is set; a CompoundButton toggles
        // itself even then, so it is allowed through.
        assertTrue(view.performClick() || view instanceof CompoundButton);
        idle();
    }

    public static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The idle lets the scroll's layout pass bind the item before its holder is looked up.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Only a laid-out item has a holder; a null holder fails with the position in the message.
        assertNotNull("item " + position + " not shown", holder);
        click(holder.itemView);
    }

    /** A finger put down at one point, moved to another and lifted. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All three events share one time stamp, so the gesture takes no time; the last argument
        // of obtain is metaState.
        long t = SystemClock.uptimeMillis();
        // Coordinates are in the receiving view's own space; IdPhotoJobTest sends window
        // coordinates to the root view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The latest toast's text, or null; utilcode shows it in a view of its own. Forgotten once read. */
    public static String toast() {
        // Idles first so that a toast posted by a task that just finished is shown before it is
        // read.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // Resetting means a later call returns null unless a new toast appears, so waitFor loops
        // on toast() only match a fresh one.
        ShadowToast.reset();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The Intent of the screen started next, or null. */
    public static Intent started() {
        // getNextStartedActivity removes the Intent it returns, so each started screen is seen
        // once.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The screen started next, once it is, built from its Intent as Android builds it. */
    public static <T extends Activity> T next(Class<T> type) {
        // peek leaves the Intent queued until started() takes it below.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = started();
        // Only the oldest queued Intent is checked, so a different screen started first fails
        // here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the Intent hands the activity its extras, which path() and the activity's
        // own code read.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String path(Activity screen) {
        // Null when the Intent has no "path" extra.
        return screen.getIntent().getStringExtra("path");
    }

    /** The fragment the screen shows in its container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity screen) {
        // The cast is unchecked, so a wrong T surfaces only at the caller, as a
        // ClassCastException.
        return (T) screen.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    public static Bitmap shown(ImageView view) {
        // Renders the view's current drawable to a bitmap, so a test can compare what a picture
        // view shows.
        return ImageUtils.drawable2Bitmap(view.getDrawable());
    }

    /** The launcher's entry for the type, then the album it opens, once it lists at least count items. */
    public static SelectAlbumActivity album(EditType type, int count) {
        // The entry index is the EditType's ordinal, so the launcher's entries and the enum's
        // order must stay aligned.
        click(entry(home(), type.ordinal()));
        SelectAlbumActivity album = next(SelectAlbumActivity.class);
        // The album loads in the background; "at least" lets the wait end once enough rows have
        // arrived.
        waitFor(() -> SelectAlbumActivity.getAlbumAdapter(album).getData().size() >= count);
        return album;
    }

    /** The album for the type, a tap on each path's item in turn, confirm: the editor it opens. */
    public static <T extends Activity> T openEditor(EditType type, Class<T> editor, String... paths) {
        SelectAlbumActivity album = album(type, paths.length);
        List<String> listed = new ArrayList<>();
        // The listed paths give each requested path its adapter position through indexOf.
        for (SelectMediaEntity item : SelectAlbumActivity.getAlbumAdapter(album).getData()) {
            listed.add(item.getPath());
        }
        for (String path : paths) {
            // A path the album does not list fails before any tap is made.
            assertTrue(path + " not listed", listed.contains(path));
            // Items are tapped in the order the paths are given.
            tapItem(album.mDataBinding.rvAlbum, listed.indexOf(path));
        }
        click(album.mDataBinding.tvConfirm);
        return next(editor);
    }

    /** Taps a picture editor's save: its dialogs close, and the preview it opens shows the picture. */
    public static PicPreviewActivity savePicture(Activity editor) {
        click(editor.findViewById(R.id.tvConfirmP));
        PicPreviewActivity preview = next(PicPreviewActivity.class);
        // ShadowDialog lists every dialog shown during the test, so all of them must be closed,
        // not just the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // The preview decodes its picture asynchronously, so the wait is for a drawable to appear.
        waitFor(() -> preview.mDataBinding.ivPreview.getDrawable() != null);
        return preview;
    }

    /** The picture a save wrote, read from the file its preview names. */
    public static Bitmap save(Activity editor) {
        // decodeFile returns null for a missing or unreadable file, which the assertion below
        // catches.
        Bitmap saved = BitmapFactory.decodeFile(PicPreviewActivity.getImgPath(savePicture(editor)));
        assertNotNull(saved);
        return saved;
    }

    /** Puts a file into Robolectric's media store as an app does: a row, then the bytes through the resolver. */
    private static File addMedia(Uri collection, String name, String mime, String folder, byte[] bytes) throws Exception {
        ContentResolver resolver = app().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        // Each row gets the next number: the first file added gets 1 and the second 2, so the
        // second is listed first. The count is static and keeps rising across tests.
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, ++modified);
        Uri uri = resolver.insert(collection, row);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        }
        // The DATA column gives the file path the store chose; callers compare that path and pass
        // it on.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return new File(cursor.getString(0));
        }
    }

    /** A picture in the media store's Pictures, a JPEG if its name ends so, else a PNG; its path. */
    public static String addPicture(Bitmap bitmap, String name) throws Exception {
        // Only a lower-case ".jpg" suffix counts: a name ending in ".jpeg" or ".JPG" gets PNG
        // bytes and the image/png type.
        boolean jpeg = name.endsWith(".jpg");
        // The quality of 100 matters only for JPEG; PNG is lossless and ignores it.
        byte[] bytes = ImageUtils.bitmap2Bytes(bitmap, jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100);
        return addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, jpeg ? "image/jpeg" : "image/png",
                Environment.DIRECTORY_PICTURES, bytes).getPath();
    }

    /** A one-second video of ffmpeg's lavfi sources (e.g. "testsrc=size=160x120:rate=10", "sine") in the media store's Movies. */
    public static File addVideo(String... sources) throws Exception {
        File made = File.createTempFile("made", ".mp4");
        // -v error keeps ffmpeg silent unless something fails, and -y lets it overwrite the empty
        // file that createTempFile has already made.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        for (String source : sources) {
            // Each source is its own lavfi input, so one video source and one audio source give a
            // single file with both streams.
            command.addAll(Arrays.asList("-f", "lavfi", "-i", source));
        }
        // -t 1 cuts the output at one second because lavfi sources never end; yuv420p is a pixel
        // format that common decoders read.
        command.addAll(Arrays.asList("-t", "1", "-pix_fmt", "yuv420p", made.getPath()));
        run(command.toArray(new String[0]));
        // The path of the store's copy is returned, not the path of the temporary file.
        return addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "in.mp4", "video/mp4", Environment.DIRECTORY_MOVIES,
                Files.readAllBytes(made.toPath()));
    }

    /** Runs ffmpeg or ffprobe, which must succeed; what it writes out. */
    private static byte[] run(String... command) throws Exception {
        // stderr goes to the test's own output so ffmpeg's errors show up there.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // stdout is read to the end before waitFor, so a full pipe cannot block the child process.
        byte[] out = process.getInputStream().readAllBytes();
        // The command line becomes the assertion message, so a failed run shows exactly what was
        // run.
        assertEquals(String.join(" ", command), 0, process.waitFor());
        return out;
    }

    public static double seconds(String video) throws Exception {
        // ffprobe prints only the container's duration, for example "1.000000" for a one-second
        // video; trim drops the newline after it.
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", video)).trim());
    }

    /** The video's first frame, at the video's size. */
    public static Bitmap frame(String video) throws Exception {
        // image2pipe with the png codec writes the first frame to stdout as PNG bytes, "-" being
        // the output.
        byte[] png = run("ffmpeg", "-v", "error", "-i", video, "-frames:v", "1", "-f", "image2pipe", "-c:v", "png", "-");
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Mean difference of red, green and blue between two pictures of one size. */
    public static double diff(Bitmap a, Bitmap b) {
        long sum = 0;
        // b must be at least as large as a; a smaller b makes getPixel throw.
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                int c = a.getPixel(x, y);
                int d = b.getPixel(x, y);
                sum += Math.abs(Color.red(c) - Color.red(d)) + Math.abs(Color.green(c) - Color.green(d))
                        + Math.abs(Color.blue(c) - Color.blue(d));
            }
        }
        // The sum is divided by three channels times the number of pixels: two pictures that
        // differ by 30 in red only, on every pixel, score 10.
        return sum / (3.0 * a.getWidth() * a.getHeight());
    }

    /**
     * The host's cameras, a back and a front one with a torch, the front one with no exposure correction, and a
     * tick sound for the countdown; answers their parameters, which the app's camera changes.
     */
    public static Camera.Parameters[] cameras() {
        Camera.Parameters[] parameters = new Camera.Parameters[2];
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // facing equals id: 0 is CAMERA_FACING_BACK and 1 is CAMERA_FACING_FRONT.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            // The camera is opened only to reach its parameters, then released so the app can open
            // it.
            Camera camera = Camera.open(id);
            parameters[id] = camera.getParameters();
            camera.release();
            shadowOf(parameters[id]).setSupportedFlashModes("off", "torch");
            // Registers a low-quality recording profile for each camera id, so video setup finds
            // one.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(10, 0, 2, 2, 1000, 30, 320, 240, 3, 1000, 8000, 1));
        }
        // A minimum and maximum of 0 is how Camera.Parameters reports that exposure correction is
        // not supported, which IdPhotoJobTest checks after switching to the front camera.
        parameters[1].set("min-exposure-compensation", 0);
        parameters[1].set("max-exposure-compensation", 0);
        // Every source the media player opens reports a duration of 200 ms and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        return parameters;
    }

    /** A shown SurfaceView gets its surface from the host's window manager. */
    public static void showSurface(SurfaceView view) {
        // Only callbacks registered by now are called; a callback added later never hears of this
        // surface.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
    }

    /** Robolectric's camera gives no frames: hands cameraview's engine the finished picture as its recorder would. */
    public static void finishPicture(CameraView camera, byte[] data, int width, int height) {
        // Stub's constructor is not public, hence the reflection.
        PictureResult.Stub picture = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        // isSnapshot marks the result as a snapshot, matching the snapshot the app requested.
        picture.isSnapshot = true;
        picture.data = data;
        picture.size = new Size(width, height);
        picture.format = PictureFormat.JPEG;
        // Facing is copied from the view so the result matches the lens currently in use.
        picture.facing = camera.getFacing();
        ((CameraEngine) ReflectionHelpers.getField(camera, "mCameraEngine")).onPictureResult(picture, null);
    }
}
