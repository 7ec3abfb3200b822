/*
 * Drives the album and the picture editors the way a user does: it makes test pictures in the
 * media store, opens the screen, taps items, clicks tabs, drags seek bars and saves. Results are
 * judged on pixels: shown gives the bitmap an ImageView holds, mean averages its channels, and
 * diff compares two pictures within set tolerances. An effect can appear after the tap that causes
 * it, so many checks first wait until the shown bitmap object changes. The test pictures are W by
 * H with a one-pixel check, so that blurring and contrast show up as changes between neighbouring
 * pixels.
 */
package flc.ast.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.stark.picselect.entity.SelectMediaEntity;

import editor.EditType;
import flc.ast.R;
import flc.ast.TestSupport;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.databinding.FragmentBeautyBinding;
import flc.ast.databinding.FragmentColorAdjustBinding;
import flc.ast.databinding.FragmentRotateBinding;
import flc.ast.fragment.pic.BeautyFragment;
import flc.ast.fragment.pic.ColorAdjustFragment;
import flc.ast.fragment.pic.FilterFragment;
import flc.ast.fragment.pic.RotateFragment;

/** The album's multi-selection and the filter, beauty, rotate and colour editors, each up to its saved picture. */
public class PicEditorsATest extends TestSupport {
    /**
     * W and H differ, so a quarter turn shows in the saved width and height.
     */
    private static final int W = 160;
    private static final int H = 120;

    /** A W x H skin-toned picture with a fine check (so blurring shows), in the media store. */
    private static String picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) {
                // The check alternates 0 and 30 between neighbours, so (0, 0) is rgb(140, 70, 50)
                // and (1, 0) is rgb(170, 100, 80).
                int check = (x + y) % 2 * 30;
                // The largest channel is red at 140 + 79 + 30 = 249, so no value goes past 255.
                bitmap.setPixel(x, y, Color.rgb(140 + x / 2 + check, 70 + y / 2 + check, 50 + check));
            }
        }
        return addPicture(bitmap, name + ".png");
    }

    /** The editor as the album opens it for one picture. */
    private static PicEditActivity editor(EditType type, String path) {
        PicEditActivity.start(app(), path, type);
        return next(PicEditActivity.class);
    }

    /** Drags the thumb to the fraction of the bar and lets it go, as a finger does. */
    private static void slide(SeekBar bar, float fraction) {
        // Idling first lets the bar be laid out, so its width is not zero when the touch point is
        // computed.
        idle();
        // The fraction maps across the track inside the paddings: 0 is its left end and 1 its
        // right end.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // A down then an up at one point, with no move, sets the progress and then ends tracking;
        // the editors act on that release.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Mean of red, green and blue over the picture. */
    private static double mean(Bitmap bitmap) {
        long sum = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                sum += Color.red(c) + Color.green(c) + Color.blue(c);
            }
        }
        // Dividing by three times the pixel count gives the mean channel value, from 0 to 255.
        return sum / (3.0 * bitmap.getWidth() * bitmap.getHeight());
    }

    @Test
    public void albumPicksTwoToNinePicturesInTapOrderForThePuzzle() throws Exception {
        // Ten pictures allow one more than the nine permitted to be tapped.
        for (int i = 0; i < 10; i++) {
            picture("puzzle" + i);
        }
        SelectAlbumActivity album = album(EditType.PIC_PUZZLE_FREEDOM, 10);
        RecyclerView list = album.mDataBinding.rvAlbum;
        List<SelectMediaEntity> items = SelectAlbumActivity.getAlbumAdapter(album).getData();

        tapItem(list, 3);
        click(album.findViewById(R.id.tvConfirm));
        // One picture is too few: a toast appears and no screen is started.
        assertEquals(app().getString(R.string.select_at_least_two_tip), toast());
        assertNull(started());

        // With 3 already picked, these eight taps bring the count to nine.
        for (int i : new int[]{5, 0, 1, 2, 4, 6, 7, 8}) {
            tapItem(list, i);
        }
        // A tenth pick is refused with the limit toast and stays unchecked.
        tapItem(list, 9);
        assertEquals(app().getString(R.string.select_max_tip, 9), toast());
        assertFalse(items.get(9).isChecked());
        // Unpicking 0 frees a slot, so 9 can then be picked.
        tapItem(list, 0);
        assertFalse(items.get(0).isChecked());
        tapItem(list, 9);
        assertTrue(items.get(9).isChecked());

        click(album.findViewById(R.id.tvConfirm));
        Intent editor = started();
        assertEquals(PicEditActivity.class.getName(), editor.getComponent().getClassName());
        List<String> expected = new ArrayList<>();
        // This is the tap order with 0 dropped and 9 added at the end: 3, 5, 1, 2, 4, 6, 7, 8, 9.
        for (int i : new int[]{3, 5, 1, 2, 4, 6, 7, 8, 9}) {
            expected.add(items.get(i).getPath());
        }
        assertEquals(expected, editor.getStringArrayListExtra("data"));
    }

    @Test
    public void filterFromTheLauncherChangesThePictureAndSavesIt() throws Exception {
        PicEditActivity editor = openEditor(EditType.PIC_FILTER, PicEditActivity.class, picture("filter"));
        FilterFragment filter = page(editor);
        RecyclerView filters = filter.mDataBinding.recyclerView;
        Bitmap original = shown(filter.mDataBinding.imageView);

        Bitmap previous = original;
        // Each of filters 1 to 11 must swap in a new bitmap object whose pixels differ from the
        // original.
        for (int i = 1; i < 12; i++) {
            tapItem(filters, i);
            Bitmap before = previous;
            // The comparison is by identity, so the loop waits for the new bitmap to replace the
            // one before.
            waitFor(() -> shown(filter.mDataBinding.imageView) != before);
            previous = shown(filter.mDataBinding.imageView);
            assertFalse("filter " + i, previous.sameAs(original));
        }
        tapItem(filters, 0);
        // Filter 0 shows the original again at once, with no wait.
        assertTrue(shown(filter.mDataBinding.imageView).sameAs(original));

        tapItem(filters, 2);
        waitFor(() -> shown(filter.mDataBinding.imageView) != original);
        Bitmap saved = save(editor);
        int c = saved.getPixel(W / 2, H / 2);
        // With filter 2, the saved picture's centre pixel has red and blue within 8 of each other.
        assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 8);

        // Started again from its Intent after the process was gone (and its static fields with it).
        Field type = PicEditActivity.class.getDeclaredField("editType");
        type.setAccessible(true);
        // Clearing the static type imitates a fresh process; the rebuilt editor must still open
        // the filter page, so it takes the type from its Intent.
        type.set(null, null);
        assertTrue(page(Robolectric.buildActivity(PicEditActivity.class, editor.getIntent()).setup().get()) instanceof FilterFragment);
    }

    @Test
    public void beautySmoothsAndWhitensOnReleaseAndSavesWhatIsShown() throws Exception {
        PicEditActivity editor = editor(EditType.PIC_BEAUTY, picture("beauty"));
        BeautyFragment beauty = page(editor);
        FragmentBeautyBinding views = beauty.mDataBinding;
        Bitmap original = shown(views.imageView);

        // Each tab shows its own panel and hides the others.
        click(views.dressTab);
        assertEquals(View.VISIBLE, views.dressPanel.getVisibility());
        assertEquals(View.GONE, views.smoothPanel.getVisibility());
        slide(views.smoothSeekBar, 1f);
        waitFor(() -> shown(views.imageView) != original);
        Bitmap smooth = shown(views.imageView);
        // Smoothing must change the pixels (diff over 5) while keeping the mean within 2 of the
        // original.
        assertTrue(diff(smooth, original) > 5);
        assertEquals(mean(original), mean(smooth), 2);

        // The smooth icon brings its panel back.
        click(views.smoothIcon);
        assertEquals(View.VISIBLE, views.smoothPanel.getVisibility());
        click(views.whiteTab);
        assertEquals(View.VISIBLE, views.whitePanel.getVisibility());
        assertEquals(View.GONE, views.dressPanel.getVisibility());
        slide(views.whiteSeekBar, 1f);
        waitFor(() -> shown(views.imageView) != smooth);
        // Whitening at full strength lifts the mean by more than 20, both on screen and in the
        // saved file.
        assertTrue(mean(shown(views.imageView)) > mean(original) + 20);
        assertTrue(mean(save(editor)) > mean(original) + 20);
    }

    @Test
    public void savingWithNoEffectLeftWritesThePictureAsLoaded() throws Exception {
        String path = picture("plain");
        Bitmap source = BitmapFactory.decodeFile(path);
        PicEditActivity filterEditor = editor(EditType.PIC_FILTER, path);
        FilterFragment filter = page(filterEditor);
        // Filter 3 followed by filter 0 must leave no trace of filter 3 in the saved file.
        tapItem(filter.mDataBinding.recyclerView, 3);
        waitFor(() -> !shown(filter.mDataBinding.imageView).sameAs(source));
        tapItem(filter.mDataBinding.recyclerView, 0);
        assertTrue(diff(save(filterEditor), source) < 2);

        // The colour editor is saved without any change.
        assertTrue(diff(save(editor(EditType.PIC_COLOR_ADJUST, path)), source) < 2);

        PicEditActivity beautyEditor = editor(EditType.PIC_BEAUTY, path);
        FragmentBeautyBinding views = ((BeautyFragment) page(beautyEditor)).mDataBinding;
        click(views.whiteTab);
        slide(views.whiteSeekBar, 1f);
        waitFor(() -> !shown(views.imageView).sameAs(source));
        // Sliding back to 0 restores the source exactly, with no wait.
        slide(views.whiteSeekBar, 0f);
        assertTrue(shown(views.imageView).sameAs(source));
        assertTrue(diff(save(beautyEditor), source) < 2);
    }

    @Test
    public void rotateStepsBy90AndWrapsMirrorFlipsAndSaveWritesBoth() throws Exception {
        String path = picture("rotate");
        PicEditActivity editor = editor(EditType.PIC_ROTATE, path);
        FragmentRotateBinding views = ((RotateFragment) page(editor)).mDataBinding;
        // Clicks begin only once the rotate view is visible.
        waitFor(() -> views.rotateView.getVisibility() == View.VISIBLE);
        // Each click adds 90 and wraps after 270: 90, 180, 270, 0, then 90.
        for (int angle : new int[]{90, 180, 270, 0, 90}) {
            click(views.firstTextView);
            assertEquals(angle, views.rotateView.rotateAngle);
        }
        click(views.secondTextView);
        // Two flips cancel and a third leaves it mirrored, so the final state is 90 degrees and
        // flipped.
        click(views.secondTextView);
        assertFalse(views.rotateView.isFlipped);
        click(views.secondTextView);
        assertTrue(views.rotateView.isFlipped);

        // A quarter turn clockwise, then mirrored as the view shows it: the picture's transpose.
        Bitmap source = BitmapFactory.decodeFile(path);
        Bitmap saved = save(editor);
        // The turn swaps the sides, so the saved picture is 120 wide and 160 tall.
        assertEquals(H, saved.getWidth());
        assertEquals(W, saved.getHeight());
        // Every 7th column and 5th row is sampled; saved (x, y) must equal source (y, x).
        for (int x = 0; x < H; x += 7) {
            for (int y = 0; y < W; y += 5) {
                assertEquals(source.getPixel(y, x), saved.getPixel(x, y));
            }
        }
    }

    @Test
    public void colourBrightnessSaturationAndContrastChangeThePictureAndSave() throws Exception {
        PicEditActivity editor = editor(EditType.PIC_COLOR_ADJUST, picture("colour"));
        FragmentColorAdjustBinding views = ((ColorAdjustFragment) page(editor)).mDataBinding;
        // The test waits for the picture to load before taking the starting mean.
        waitFor(() -> views.imageView.getDrawable() != null);
        double before = mean(shown(views.imageView));

        click(views.neonTab);
        assertEquals(View.VISIBLE, views.neonPanel.getVisibility());
        assertEquals(View.GONE, views.adjustPanel.getVisibility());
        slide(views.brightnessSeekBar, 1f);
        // This is read at once after the slide, so the brightness change must already be shown.
        assertTrue(mean(shown(views.imageView)) > before + 20);

        click(views.adjustIcon);
        assertEquals(View.VISIBLE, views.adjustPanel.getVisibility());
        click(views.iceTab);
        assertEquals(View.VISIBLE, views.icePanel.getVisibility());
        assertEquals(View.GONE, views.neonPanel.getVisibility());
        slide(views.saturationSeekBar, 0f);
        // In the source, centre pixel (80, 60) is rgb(180, 100, 50), far from grey; with
        // saturation at 0, red and blue must end within 1.
        int c = shown(views.imageView).getPixel(W / 2, H / 2);
        assertEquals(Color.red(c), Color.blue(c), 1);

        click(views.adjustLabel);
        click(views.filterTab);
        assertEquals(View.VISIBLE, views.filterPanel.getVisibility());
        // The check makes pixels (0, 0) and (1, 0) differ; step is their red gap as currently
        // shown.
        int step = Color.red(shown(views.imageView).getPixel(1, 0)) - Color.red(shown(views.imageView).getPixel(0, 0));
        slide(views.contrastSeekBar, 0f);
        Bitmap shown = shown(views.imageView);
        // Contrast at 0 must halve that gap, within 2.
        assertEquals(step / 2.0, Color.red(shown.getPixel(1, 0)) - Color.red(shown.getPixel(0, 0)), 2);
        // The saved file must match what is shown, within 2.
        assertTrue(diff(save(editor), shown) < 2);
    }
}
