package flc.ast.video;

import static flc.ast.video.VideoTestSupport.click;
import static flc.ast.video.VideoTestSupport.count;
import static flc.ast.video.VideoTestSupport.frame;
import static flc.ast.video.VideoTestSupport.makeVideo;
import static flc.ast.video.VideoTestSupport.next;
import static flc.ast.video.VideoTestSupport.openEditor;
import static flc.ast.video.VideoTestSupport.string;
import static flc.ast.video.VideoTestSupport.toast;
import static flc.ast.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import editor.EditType;
import flc.ast.R;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.fragment.video.VideoCropFragment;
import stark.common.basic.view.CutView;

/** Crop, text and background video editors, from the launcher to the preview. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorsATest {
    private static final int GREEN = 0xFF00FF00;
    private static final int BLUE = 0xFF0000FF;

    @Test
    public void cropWritesTheFramedAreaAndRestoreGoesBack() throws Exception {
        File video = makeVideo("testsrc");
        VideoEditActivity editor = openEditor(EditType.VIDEO_CROP.ordinal(), video);
        View next = editor.findViewById(R.id.tvConfirmP);
        click(next);
        assertEquals(string(R.string.no_edit_tip), toast());

        // The frame's top-left corner dragged to the middle frames the bottom-right quarter.
        CutView cut = editor.mCutView;
        drag(cut, 0, 0, cut.getWidth() / 2f, cut.getHeight() / 2f);
        click(editor.findViewById(R.id.tvVideoCrop));
        VideoCropFragment crop = (VideoCropFragment) editor.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        waitFor(() -> VideoCropFragment.getTmpOutFilePath(crop) != null);
        String cropped = VideoCropFragment.getTmpOutFilePath(crop);
        Bitmap out = frame(cropped);
        assertEquals(160, out.getWidth());
        assertEquals(120, out.getHeight());
        Bitmap in = frame(video.getPath());
        assertTrue(difference(out, Bitmap.createBitmap(in, 160, 120, 160, 120)) < 12);
        assertEquals(160, editor.mVideoView.getCurrentVideoWidth());

        click(editor.findViewById(R.id.tvVideoCrop));
        assertEquals(string(R.string.cr_already_cropped_tip), toast());
        click(next);
        Intent preview = next(editor);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(cropped, preview.getStringExtra("path"));

        click(editor.findViewById(R.id.tvVideoRestore));
        assertEquals(320, editor.mVideoView.getCurrentVideoWidth());
        waitFor(() -> !new File(cropped).exists());
    }

    @Test
    public void textIsColouredAndBurntIn() throws Exception {
        File video = makeVideo("color=c=gray");
        VideoEditActivity editor = openEditor(EditType.VIDEO_TEXT.ordinal(), video);
        View panel = editor.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView();
        click(panel.findViewById(R.id.imageView));
        assertEquals(string(R.string.vf_enter_content), toast());
        ((TextView) panel.findViewById(R.id.editText)).setText("HELLO");
        click(panel.findViewById(R.id.imageView));

        RecyclerView swatches = panel.findViewById(R.id.rvFontColor);
        click(swatches.getChildAt(3));
        assertTrue(count(ImageUtils.view2Bitmap(editor.mTextStickerView), 0xFFE12D2D) > 20);
        click(swatches.getChildAt(0));
        pick(ShadowDialog.getLatestDialog(), GREEN);
        Bitmap sticker = ImageUtils.view2Bitmap(editor.mTextStickerView);
        assertEquals(0, count(sticker, 0xFFE12D2D));
        assertTrue(count(sticker, GREEN) > 20);

        click(editor.findViewById(R.id.tvConfirmP));
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Bitmap out = frame(next(editor).getStringExtra("path"));
        assertEquals(0, count(frame(video.getPath()), GREEN));
        assertTrue(count(out, GREEN) > 20);
    }

    @Test
    public void backgroundColourFillsAroundTheVideo() throws Exception {
        File video = makeVideo("color=c=gray");
        VideoEditActivity editor = openEditor(EditType.VIDEO_BG.ordinal(), video);
        RecyclerView swatches = editor.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView().findViewById(R.id.rvBgColor);
        click(swatches.getChildAt(3));
        assertEquals(0xFFE12D2D, ((ColorDrawable) editor.flBg.getBackground()).getColor());
        click(swatches.getChildAt(0));
        pick(ShadowDialog.getLatestDialog(), BLUE);
        assertEquals(BLUE, ((ColorDrawable) editor.flBg.getBackground()).getColor());

        click(editor.findViewById(R.id.tvConfirmP));
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = next(editor);
        Bitmap out = frame(preview.getStringExtra("path"));
        assertEquals(editor.mVideoView.getWidth() & ~1, out.getWidth());
        assertEquals(editor.mVideoView.getHeight() & ~1, out.getHeight());
        assertEquals(0, count(out, 0xFFE12D2D));
        assertTrue(count(out, BLUE) > out.getWidth());

        // The preview plays the result, and save copies it into the shared Movies folder.
        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get();
        VideoTestSupport.idle();
        assertTrue(player.mVideoView.isInPlayingState());
        click(player.findViewById(R.id.tvSaveImg));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string(R.string.save_success), toast());
        try (Cursor saved = player.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{new File(preview.getStringExtra("path")).getName()}, null)) {
            assertTrue(saved.moveToFirst());
            File copy = new File(saved.getString(0));
            assertEquals(Environment.DIRECTORY_MOVIES, copy.getParentFile().getName());
            assertEquals(new File(preview.getStringExtra("path")).length(), copy.length());
        }
    }

    @Test
    public void failedTextAndBackgroundRendersSayWhyAndOpenNoPreview() throws Exception {
        // A source gone after the editor opened makes ffmpeg fail.
        File video = makeVideo("color=c=gray");
        VideoEditActivity text = openEditor(EditType.VIDEO_TEXT.ordinal(), video);
        assertTrue(video.delete());
        click(text.findViewById(R.id.tvConfirmP));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string(R.string.video_text_failure), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(text));

        video = makeVideo("color=c=gray");
        VideoEditActivity bg = openEditor(EditType.VIDEO_BG.ordinal(), video);
        click(((RecyclerView) bg.findViewById(R.id.rvBgColor)).getChildAt(2));
        assertTrue(video.delete());
        click(bg.findViewById(R.id.tvConfirmP));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string(R.string.video_bg_failure), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(bg));
    }

    /** Sets the colour picker's red, green and blue bars to colour and confirms. */
    private static void pick(Dialog picker, int colour) {
        ViewGroup bars = (ViewGroup) picker.findViewById(R.id.yes).getParent();
        int[] channels = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        for (int i = 0, bar = 0; i < bars.getChildCount(); i++) {
            if (bars.getChildAt(i) instanceof SeekBar) ((SeekBar) bars.getChildAt(i)).setProgress(channels[bar++]);
        }
        click(picker.findViewById(R.id.yes));
        assertFalse(picker.isShowing());
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Mean difference per channel of two frames of one size. */
    private static double difference(Bitmap a, Bitmap b) {
        long sum = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q));
            }
        }
        return sum / (3.0 * a.getWidth() * a.getHeight());
    }
}
