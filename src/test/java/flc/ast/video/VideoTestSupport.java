package flc.ast.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.activity.VideoEditActivity;
import stark.common.basic.utils.FastClickUtil;

/** The video editors' way in from the launcher, and ffmpeg to make and read the test videos. */
final class VideoTestSupport {
    private VideoTestSupport() {
    }

    /** A one-second 320x240 video of the lavfi source (e.g. "testsrc"), listed in the media store. */
    static File makeVideo(String source) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "in" + System.nanoTime() + ".mp4");
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        File out;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            out = new File(cursor.getString(0));
        }
        out.getParentFile().mkdirs();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source, "-t", "1", "-r", "10", "-s", "320x240",
                "-pix_fmt", "yuv420p", out.getPath());
        return out;
    }

    /** Launcher entry for the editor, the album listing the videos, the video's item, confirm: the editor. */
    static VideoEditActivity openEditor(int entry, File video) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The clock starts again with each test, the last click time does not.
        FastClickUtil.isFastClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(((ViewGroup) home.findViewById(R.id.llEntries)).getChildAt(entry));
        SelectAlbumActivity album = Robolectric.buildActivity(SelectAlbumActivity.class, next(home)).setup().get();
        RecyclerView list = album.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity item : SelectAlbumActivity.getAlbumAdapter(album).getData()) paths.add(item.getPath());
        click(list.getChildAt(paths.indexOf(video.getPath())));
        click(album.findViewById(R.id.tvConfirm));
        return Robolectric.buildActivity(VideoEditActivity.class, next(album)).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most a minute. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; ; Thread.sleep(50)) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** The text of the toast shown since the last call (utilcode puts it in a view of its own), or null. */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        ShadowToast.reset();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The video's first frame, at the video's size. */
    static Bitmap frame(String path) throws Exception {
        String[] size = new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=p=0:s=x", path)).trim().split("x");
        int w = Integer.parseInt(size[0]);
        int h = Integer.parseInt(size[1]);
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(rgb[3 * i] & 0xff, rgb[3 * i + 1] & 0xff, rgb[3 * i + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** How many pixels lie within 60 of colour in each channel. */
    static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) < 60 && Math.abs(Color.green(p) - Color.green(colour)) < 60
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 60) n++;
            }
        }
        return n;
    }

    private static byte[] run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }
}
