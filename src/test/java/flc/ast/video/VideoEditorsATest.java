/*
 * Runs the crop, text and background video editors on short clips made by addVideo from ffmpeg
 * source descriptions such as testsrc and color. Results are checked on frames grabbed with frame:
 * their size, how close they are to a region of the source, and how many pixels count finds near a
 * colour. pick drives the colour picker dialog through its seek bars. The last test deletes the
 * source after the editor opens, so the render fails and the error path is checked.
 */
package flc.ast.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import editor.EditType;
import flc.ast.R;
import flc.ast.TestSupport;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.fragment.video.VideoCropFragment;
import stark.common.basic.view.CutView;

/** Crop, text and background video editors, from the launcher to the preview. */
public class VideoEditorsATest extends TestSupport {
    private static final int GREEN = 0xFF00FF00;
    private static final int BLUE = 0xFF0000FF;
    /**
     * A flat gray 320 x 240 clip at 10 frames a second, so coloured text or fill stands out in the
     * pixel counts.
     */
    private static final String GRAY = "color=c=gray:size=320x240:rate=10";

    private static VideoEditActivity openEditor(EditType type, File video) {
        return openEditor(type, VideoEditActivity.class, video.getPath());
    }

    private static String string(int id) {
        return app().getString(id);
    }

    /** How many pixels lie within 60 of colour in each channel. */
    private static int count(Bitmap bitmap, int colour) {
        // Visits every pixel. Each channel must differ by less than 60, so for 0xFFE12D2D the red
        // channel must lie between 166 and 255.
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

    @Test
    public void cropWritesTheFramedAreaAndRestoreGoesBack() throws Exception {
        // The testsrc pattern differs from region to region, so a crop can be matched against one
        // exact part of the source.
        File video = addVideo("testsrc=size=320x240:rate=10");
        VideoEditActivity editor = openEditor(EditType.VIDEO_CROP, video);
        View next = editor.findViewById(R.id.tvConfirmP);
        // Confirming before any edit only shows no_edit_tip.
        click(next);
        assertEquals(string(R.string.no_edit_tip), toast());

        // The frame's top-left corner dragged to the middle frames the bottom-right quarter.
        CutView cut = editor.mCutView;
        drag(cut, 0, 0, cut.getWidth() / 2f, cut.getHeight() / 2f);
        click(editor.findViewById(R.id.tvVideoCrop));
        VideoCropFragment crop = page(editor);
        // Waits until the crop fragment has a temporary output path, which marks the crop as
        // finished.
        waitFor(() -> VideoCropFragment.getTmpOutFilePath(crop) != null);
        String cropped = VideoCropFragment.getTmpOutFilePath(crop);
        Bitmap out = frame(cropped);
        // Dragging the corner to the middle halves both sides: 320 x 240 becomes 160 x 120.
        assertEquals(160, out.getWidth());
        assertEquals(120, out.getHeight());
        Bitmap in = frame(video.getPath());
        // Compared with the source region that starts at 160, 120 and is 160 x 120, the crop's
        // frame must differ by less than 12.
        assertTrue(diff(out, Bitmap.createBitmap(in, 160, 120, 160, 120)) < 12);
        // The video view now plays the cropped clip.
        assertEquals(160, editor.mVideoView.getCurrentVideoWidth());

        // A second crop is refused with cr_already_cropped_tip.
        click(editor.findViewById(R.id.tvVideoCrop));
        assertEquals(string(R.string.cr_already_cropped_tip), toast());
        click(next);
        // After a crop, next opens the preview on the cropped file.
        assertEquals(cropped, path(next(VideoPreviewActivity.class)));

        click(editor.findViewById(R.id.tvVideoRestore));
        assertEquals(320, editor.mVideoView.getCurrentVideoWidth());
        // Restore goes back to the 320-wide source and the temporary crop file is deleted.
        waitFor(() -> !new File(cropped).exists());

        // Started again from its Intent after the process was gone (and its static fields with it).
        Field type = VideoEditActivity.class.getDeclaredField("editType");
        type.setAccessible(true);
        type.set(null, null);
        // With editType cleared, the rebuilt activity still picks the crop page from its Intent
        // alone.
        assertTrue(page(Robolectric.buildActivity(VideoEditActivity.class, editor.getIntent()).setup().get()) instanceof VideoCropFragment);
    }

    @Test
    public void textIsColouredAndBurntIn() throws Exception {
        File video = addVideo(GRAY);
        VideoEditActivity editor = openEditor(EditType.VIDEO_TEXT, video);
        View panel = page(editor).getView();
        // Tapping with empty text only shows vf_enter_content.
        click(panel.findViewById(R.id.imageView));
        assertEquals(string(R.string.vf_enter_content), toast());
        ((TextView) panel.findViewById(R.id.editText)).setText("HELLO");
        click(panel.findViewById(R.id.imageView));

        RecyclerView swatches = panel.findViewById(R.id.rvFontColor);
        // Swatch 3 is expected to colour the text 0xFFE12D2D.
        click(swatches.getChildAt(3));
        assertTrue(count(ImageUtils.view2Bitmap(editor.mTextStickerView), 0xFFE12D2D) > 20);
        // Swatch 0 opens the colour picker dialog instead of setting a colour.
        click(swatches.getChildAt(0));
        pick(ShadowDialog.getLatestDialog(), GREEN);
        Bitmap sticker = ImageUtils.view2Bitmap(editor.mTextStickerView);
        // After green is picked, no pixels of the earlier red text remain.
        assertEquals(0, count(sticker, 0xFFE12D2D));
        assertTrue(count(sticker, GREEN) > 20);

        click(editor.findViewById(R.id.tvConfirmP));
        Bitmap out = frame(path(next(VideoPreviewActivity.class)));
        // The gray source has no green, so the green in the output can only come from the burnt-in
        // text.
        assertEquals(0, count(frame(video.getPath()), GREEN));
        assertTrue(count(out, GREEN) > 20);
    }

    @Test
    public void backgroundColourFillsAroundTheVideo() throws Exception {
        File video = addVideo(GRAY);
        VideoEditActivity editor = openEditor(EditType.VIDEO_BG, video);
        // Confirmed before any swatch is tapped, the frame's black fills around the video.
        click(editor.findViewById(R.id.tvConfirmP));
        Bitmap black = frame(path(next(VideoPreviewActivity.class)));
        // More black pixels than one row's width shows a black fill around the picture.
        assertTrue(count(black, Color.BLACK) > black.getWidth());

        RecyclerView swatches = page(editor).getView().findViewById(R.id.rvBgColor);
        click(swatches.getChildAt(3));
        // Swatch 3 paints flBg, the frame behind the video view.
        assertEquals(0xFFE12D2D, ((ColorDrawable) editor.flBg.getBackground()).getColor());
        click(swatches.getChildAt(0));
        pick(ShadowDialog.getLatestDialog(), BLUE);
        assertEquals(BLUE, ((ColorDrawable) editor.flBg.getBackground()).getColor());

        click(editor.findViewById(R.id.tvConfirmP));
        VideoPreviewActivity player = next(VideoPreviewActivity.class);
        Bitmap out = frame(path(player));
        // The output matches the video view's size with the lowest bit cleared, so 481 becomes
        // 480.
        assertEquals(editor.mVideoView.getWidth() & ~1, out.getWidth());
        assertEquals(editor.mVideoView.getHeight() & ~1, out.getHeight());
        assertEquals(0, count(out, 0xFFE12D2D));
        assertTrue(count(out, BLUE) > out.getWidth());

        // The preview plays the result, and save copies it into the shared Movies folder.
        idle();
        assertTrue(player.mVideoView.isInPlayingState());
        click(player.findViewById(R.id.tvSaveImg));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string(R.string.save_success), toast());
        // Looks up the saved copy by its display name and reads its file path from the DATA
        // column.
        try (Cursor saved = player.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{new File(path(player)).getName()}, null)) {
            assertTrue(saved.moveToFirst());
            File copy = new File(saved.getString(0));
            // The copy sits in the Movies folder and has exactly the rendered file's length.
            assertEquals(Environment.DIRECTORY_MOVIES, copy.getParentFile().getName());
            assertEquals(new File(path(player)).length(), copy.length());
        }
    }

    @Test
    public void failedTextAndBackgroundRendersSayWhyAndOpenNoPreview() throws Exception {
        // A source gone after the editor opened makes ffmpeg fail.
        File video = addVideo(GRAY);
        VideoEditActivity text = openEditor(EditType.VIDEO_TEXT, video);
        // Deleting the source after the editor opened leaves the page working but makes the render
        // fail.
        assertTrue(video.delete());
        click(text.findViewById(R.id.tvConfirmP));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string(R.string.video_text_failure), toast());
        // The progress dialog is dismissed on failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No preview or other activity is started.
        assertNull(started());

        video = addVideo(GRAY);
        VideoEditActivity bg = openEditor(EditType.VIDEO_BG, video);
        // Picks swatch 2 so that the background render has a chosen colour when it fails.
        click(((RecyclerView) bg.findViewById(R.id.rvBgColor)).getChildAt(2));
        assertTrue(video.delete());
        click(bg.findViewById(R.id.tvConfirmP));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string(R.string.video_bg_failure), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started());
    }

    /** Sets the colour picker's red, green and blue bars to colour and confirms. */
    private static void pick(Dialog picker, int colour) {
        // The bars are siblings of the yes button. Each SeekBar gets the next channel in the order
        // red, green, blue, and other children are skipped.
        ViewGroup bars = (ViewGroup) picker.findViewById(R.id.yes).getParent();
        int[] channels = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        for (int i = 0, bar = 0; i < bars.getChildCount(); i++) {
            if (bars.getChildAt(i) instanceof SeekBar) ((SeekBar) bars.getChildAt(i)).setProgress(channels[bar++]);
        }
        click(picker.findViewById(R.id.yes));
        // Confirming with yes must close the dialog.
        assertFalse(picker.isShowing());
    }
}
