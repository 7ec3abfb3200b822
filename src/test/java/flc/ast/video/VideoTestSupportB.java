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
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import editor.EditType;
import flc.ast.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoPreviewActivity;
import stark.common.basic.utils.FastClickUtil;

/** Shared steps of VideoEditorsBTest: a small video made by ffmpeg, the walk from the launcher, waits and frames. */
final class VideoTestSupportB {
    private VideoTestSupportB() {
    }

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(Arrays.toString(cmd) + out, 0, p.waitFor());
        return out.trim();
    }

    /** A 1 s, 160x120 test pattern with sound, listed in the media store's videos (which names its file). */
    static File makeVideo() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "in.mp4");
        row.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        File video;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            video = new File(cursor.getString(0));
        }
        video.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi",
                "-i", "sine", "-t", "1", "-pix_fmt", "yuv420p", video.getPath());
        return video;
    }

    /** Launcher entry of the editor, then the album in video mode: it lists the video, which is picked. */
    static VideoEditActivity openEditor(EditType type, File video) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(((ViewGroup) home.findViewById(R.id.llEntries)).getChildAt(type.ordinal()));
        SelectAlbumActivity album = next(SelectAlbumActivity.class);
        waitFor(() -> SelectAlbumActivity.getAlbumAdapter(album).getData().size() > 0);
        assertEquals(video.getPath(), SelectAlbumActivity.getAlbumAdapter(album).getItem(0).getPath());
        clickItem(album.findViewById(R.id.recyclerView), 0);
        click(album.findViewById(R.id.tvConfirm));
        return next(VideoEditActivity.class);
    }

    /** The screen started last, built from its Intent. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's last tap outlives the test whose clock it read, so each test starts with none. */
    static void forgetLastTap() throws ReflectiveOperationException {
        Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The app drops taps within half a second of the last one. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        idle();
    }

    static void clickItem(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background work (Rx, ffmpeg) answers on the main looper. */
    static void waitFor(BooleanSupplier condition) {
        try {
            for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean(); Thread.sleep(50)) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                idle();
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The path the preview screen is started on, once the editor's work is done. */
    static String previewPath() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(VideoPreviewActivity.class).getIntent().getStringExtra("path");
    }

    static void waitForDialog() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The latest toast's text (utilcode shows it in its own view's message), forgotten once read. */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        ShadowToast.reset();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static double seconds(String video) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video));
    }

    /** The video's first frame. */
    static Bitmap frame(String video) throws Exception {
        File png = File.createTempFile("frame", ".png");
        run("ffmpeg", "-y", "-loglevel", "error", "-i", video, "-frames:v", "1", png.getPath());
        return BitmapFactory.decodeFile(png.getPath());
    }
}
