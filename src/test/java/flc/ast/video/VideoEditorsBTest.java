package flc.ast.video;

import static flc.ast.video.VideoTestSupportB.click;
import static flc.ast.video.VideoTestSupportB.clickItem;
import static flc.ast.video.VideoTestSupportB.forgetLastTap;
import static flc.ast.video.VideoTestSupportB.frame;
import static flc.ast.video.VideoTestSupportB.makeVideo;
import static flc.ast.video.VideoTestSupportB.next;
import static flc.ast.video.VideoTestSupportB.openEditor;
import static flc.ast.video.VideoTestSupportB.previewPath;
import static flc.ast.video.VideoTestSupportB.seconds;
import static flc.ast.video.VideoTestSupportB.toast;
import static flc.ast.video.VideoTestSupportB.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import editor.EditType;
import flc.ast.R;
import flc.ast.activity.VideoEditActivity;

/** The speed, sticker and filter editors, from the launcher to the preview of the video they write. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorsBTest {

    // Other test classes in this JVM tap on a clock that starts again at each test.
    @Before
    @After
    public void forgetTaps() throws Exception {
        forgetLastTap();
    }

    @Test
    public void speedPreviewsTheRateAndWritesTheVideoAtIt() throws Exception {
        File video = makeVideo();
        VideoEditActivity editor = openEditor(EditType.VIDEO_SPEED, video);
        clickItem(editor.findViewById(R.id.rvSpeed), 0);
        assertEquals(0.5f, editor.mVideoView.getSpeed(), 0f);

        click(editor.findViewById(R.id.tvConfirmP));
        assertEquals(2.0, seconds(previewPath()), 0.25);
    }

    @Test
    public void stickerIsNeededAndBurntInWhereItSits() throws Exception {
        File video = makeVideo();
        VideoEditActivity editor = openEditor(EditType.VIDEO_STICKER, video);
        click(editor.findViewById(R.id.tvConfirmP));
        assertEquals(editor.getString(R.string.video_sticker_tip), toast());

        clickItem(editor.findViewById(R.id.rvVideoSticker), 0);
        // Drag it from the middle into the top left quarter.
        View view = editor.mStickerView;
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x / 2, y / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x / 2, y / 2, 0));
        click(editor.findViewById(R.id.tvConfirmP));

        Bitmap before = frame(video.getPath());
        Bitmap after = frame(previewPath());
        assertTrue(difference(before, after, 0, 0) > 20);
        assertTrue(difference(before, after, 80, 60) < 8);
    }

    /** Mean colour difference of the two frames over the 80x60 quarter at x, y. */
    private static double difference(Bitmap a, Bitmap b, int x0, int y0) {
        double sum = 0;
        for (int y = y0; y < y0 + 60; y++) {
            for (int x = x0; x < x0 + 80; x++) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q));
            }
        }
        return sum / (3 * 80 * 60);
    }

    @Test
    public void filterWritesAFilteredCopyAndTheFirstRestoresTheOriginal() throws Exception {
        File video = makeVideo();
        VideoEditActivity editor = openEditor(EditType.VIDEO_FILTER, video);
        click(editor.findViewById(R.id.tvConfirmP));
        assertEquals(editor.getString(R.string.vf_no_filter_tip), toast());

        // The second filter takes the colour out.
        clickItem(editor.findViewById(R.id.rvVideoFilter), 1);
        waitForDialog();
        click(editor.findViewById(R.id.tvConfirmP));
        int before = frame(video.getPath()).getPixel(20, 30);
        int after = frame(previewPath()).getPixel(20, 30);
        assertTrue(Color.blue(before) - Color.red(before) > 200);
        assertEquals(Color.red(after), Color.blue(after), 6);

        clickItem(editor.findViewById(R.id.rvVideoFilter), 0);
        click(editor.findViewById(R.id.tvConfirmP));
        assertEquals(editor.getString(R.string.vf_no_filter_tip), toast());
    }

    @Test
    public void eachEditorSaysSoWhenItsVideoCannotBeWritten() throws Exception {
        File video = makeVideo();
        EditType[] types = {EditType.VIDEO_SPEED, EditType.VIDEO_STICKER, EditType.VIDEO_FILTER};
        int[] failures = {R.string.video_speed_failure, R.string.video_sticker_failure, R.string.filter_failure};
        for (int i = 0; i < types.length; i++) {
            File gone = new File(video.getParent(), "gone" + i + ".mp4");
            Files.copy(video.toPath(), gone.toPath());
            VideoEditActivity.start(RuntimeEnvironment.getApplication(), gone.getPath(), types[i]);
            VideoEditActivity editor = next(VideoEditActivity.class);
            assertTrue(gone.delete());
            if (types[i] == EditType.VIDEO_FILTER) {
                clickItem(editor.findViewById(R.id.rvVideoFilter), 1);
            } else {
                if (types[i] == EditType.VIDEO_STICKER) clickItem(editor.findViewById(R.id.rvVideoSticker), 0);
                click(editor.findViewById(R.id.tvConfirmP));
            }
            waitForDialog();
            assertEquals(editor.getString(failures[i]), toast());
        }
    }
}
