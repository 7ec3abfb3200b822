/*
 * Runs the speed, sticker and filter editors on a 160 x 120 test clip and checks the video each
 * one writes. previewPath reads the file that the preview screen opened on, and waitForDialog
 * waits for the progress dialog to close. Results are checked by duration, by comparing frame
 * quarters and by sampling one pixel. The last test deletes a copy of the clip after each editor
 * opens and expects that editor's failure toast.
 */
package flc.ast.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import editor.EditType;
import flc.ast.R;
import flc.ast.TestSupport;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoPreviewActivity;

/** The speed, sticker and filter editors, from the launcher to the preview of the video they write. */
public class VideoEditorsBTest extends TestSupport {

    /** A 1 s, 160x120 test pattern with sound. */
    private static File makeVideo() throws Exception {
        return addVideo("testsrc=size=160x120:rate=10", "sine");
    }

    private static VideoEditActivity openEditor(EditType type, File video) {
        return openEditor(type, VideoEditActivity.class, video.getPath());
    }

    /** The path the preview screen is started on, once the editor's work is done. */
    private static String previewPath() {
        // next returns the activity just started, and path reads the video path it was given.
        return path(next(VideoPreviewActivity.class));
    }

    private static void waitForDialog() {
        // Waits until the most recent dialog is no longer showing, meaning the editor's work has
        // finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void speedPreviewsTheRateAndWritesTheVideoAtIt() throws Exception {
        File video = makeVideo();
        VideoEditActivity editor = openEditor(EditType.VIDEO_SPEED, video);
        // Item 0 is expected to be half speed, which the video view plays at once.
        tapItem(editor.findViewById(R.id.rvSpeed), 0);
        assertEquals(0.5f, editor.mVideoView.getSpeed(), 0f);

        click(editor.findViewById(R.id.tvConfirmP));
        // A 1 s clip at 0.5 speed lasts 2 s; 0.25 s is allowed for encoding.
        assertEquals(2.0, seconds(previewPath()), 0.25);
    }

    @Test
    public void stickerIsNeededAndBurntInWhereItSits() throws Exception {
        File video = makeVideo();
        VideoEditActivity editor = openEditor(EditType.VIDEO_STICKER, video);
        // Confirming without a sticker only shows video_sticker_tip.
        click(editor.findViewById(R.id.tvConfirmP));
        assertEquals(editor.getString(R.string.video_sticker_tip), toast());

        tapItem(editor.findViewById(R.id.rvVideoSticker), 0);
        // Drag it from the middle into the top left quarter.
        View view = editor.mStickerView;
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 4f, view.getHeight() / 4f);
        click(editor.findViewById(R.id.tvConfirmP));

        Bitmap before = frame(video.getPath());
        Bitmap after = frame(previewPath());
        // The top-left quarter, where the sticker now sits, changes by more than 20. The
        // bottom-right quarter starting at 80, 60 stays within 8 of the source.
        assertTrue(diff(quarter(before, 0, 0), quarter(after, 0, 0)) > 20);
        assertTrue(diff(quarter(before, 80, 60), quarter(after, 80, 60)) < 8);
    }

    /** The 80x60 quarter of the frame at x, y. */
    private static Bitmap quarter(Bitmap frame, int x, int y) {
        // 80 x 60 is one quarter of the 160 x 120 frame.
        return Bitmap.createBitmap(frame, x, y, 80, 60);
    }

    @Test
    public void filterWritesAFilteredCopyAndTheFirstRestoresTheOriginal() throws Exception {
        File video = makeVideo();
        VideoEditActivity editor = openEditor(EditType.VIDEO_FILTER, video);
        click(editor.findViewById(R.id.tvConfirmP));
        assertEquals(editor.getString(R.string.vf_no_filter_tip), toast());

        // The second filter takes the colour out.
        tapItem(editor.findViewById(R.id.rvVideoFilter), 1);
        // Tapping a filter renders it while a dialog shows, so confirm must wait for the dialog to
        // close.
        waitForDialog();
        click(editor.findViewById(R.id.tvConfirmP));
        // The pixel at 20, 30 is strongly blue in the source, with blue exceeding red by more than
        // 200. After the filter, red and blue are within 6 of each other.
        int before = frame(video.getPath()).getPixel(20, 30);
        int after = frame(previewPath()).getPixel(20, 30);
        assertTrue(Color.blue(before) - Color.red(before) > 200);
        assertEquals(Color.red(after), Color.blue(after), 6);

        // The first filter goes back to the original, so confirming again shows vf_no_filter_tip.
        tapItem(editor.findViewById(R.id.rvVideoFilter), 0);
        click(editor.findViewById(R.id.tvConfirmP));
        assertEquals(editor.getString(R.string.vf_no_filter_tip), toast());
    }

    @Test
    public void eachEditorSaysSoWhenItsVideoCannotBeWritten() throws Exception {
        File video = makeVideo();
        EditType[] types = {EditType.VIDEO_SPEED, EditType.VIDEO_STICKER, EditType.VIDEO_FILTER};
        int[] failures = {R.string.video_speed_failure, R.string.video_sticker_failure, R.string.filter_failure};
        for (int i = 0; i < types.length; i++) {
            // Each editor gets its own copy, gone0.mp4 to gone2.mp4, so deleting one leaves the
            // source for the next pass.
            File gone = new File(video.getParent(), "gone" + i + ".mp4");
            Files.copy(video.toPath(), gone.toPath());
            VideoEditActivity.start(app(), gone.getPath(), types[i]);
            VideoEditActivity editor = next(VideoEditActivity.class);
            assertTrue(gone.delete());
            // The filter editor renders when a filter is tapped, so it fails without a confirm.
            // The sticker editor needs a sticker added before confirm will render.
            if (types[i] == EditType.VIDEO_FILTER) {
                tapItem(editor.findViewById(R.id.rvVideoFilter), 1);
            } else {
                if (types[i] == EditType.VIDEO_STICKER) tapItem(editor.findViewById(R.id.rvVideoSticker), 0);
                click(editor.findViewById(R.id.tvConfirmP));
            }
            waitForDialog();
            assertEquals(editor.getString(failures[i]), toast());
        }
    }
}
