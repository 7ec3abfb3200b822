/*
 * Drives five picture editors end to end, from pictures put into the media store to the bitmap
 * each one saves. Each test builds solid-colour pictures with addPicture and opens the editor on
 * their paths. It then works the editor's page through taps and waits, and samples the saved
 * bitmap at fractions of its size. assertColor and assertPixel allow a tolerance in each channel,
 * so scaling and compression do not break the colour checks. countPictures counts every image row
 * in the media store, so a test that saves can see the new entry. openEditor, page, save, tapItem,
 * waitFor and the other helpers are inherited from TestSupport.
 */
package flc.ast.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.jigsaw.puzzle.PuzzleLayout;

import org.junit.Test;

import editor.EditType;
import flc.ast.R;
import flc.ast.TestSupport;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.adapter.PuzzleLayoutAdapter;
import flc.ast.databinding.FragmentCropBinding;
import flc.ast.databinding.FragmentPuzzleBinding;
import flc.ast.databinding.FragmentStickerBinding;
import flc.ast.fragment.pic.CropFragment;
import flc.ast.fragment.pic.GridFragment;
import flc.ast.fragment.pic.LongFragment;
import flc.ast.fragment.pic.PuzzleFragment;
import flc.ast.fragment.pic.StickerFragment;

/** Picture editors 6 to 10 of issue 11, each from the album to the preview of what it saved. */
public class PicEditorsBTest extends TestSupport {

    /** A w x h picture, its left half `left`, its right half `right`, in the media store under the name. */
    private static String addPicture(int w, int h, int left, int right, String name) throws Exception {
        // The right colour fills the whole bitmap first and the left half is painted over it, so
        // the picture has just two regions split at the middle. Passing the same colour twice
        // gives one solid colour, which most tests use.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(bitmap).drawRect(0, 0, w / 2f, h, paint);
        return addPicture(bitmap, name);
    }

    /**
     * The EXIF test uses the other overload to get a .jpg name, because its orientation is written
     * with ExifInterface.
     */
    private static String addPicture(int w, int h, int left, int right) throws Exception {
        return addPicture(w, h, left, right, "pic.png");
    }

    private static PicEditActivity openEditor(EditType type, String... paths) {
        return openEditor(type, PicEditActivity.class, paths);
    }

    /**
     * x and y are fractions of the width and height, truncated to a pixel, so 0.75 on a 100-wide
     * bitmap reads column 75. They must stay below 1 or the read falls outside the bitmap.
     */
    private static void assertColor(int expected, Bitmap bitmap, float x, float y) {
        assertPixel(expected, bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight())), x + "," + y);
    }

    /**
     * Alpha is ignored, and red, green and blue may each differ by up to 39, so resampled or
     * compressed pixels still match. The failure message gives the actual colour in hex and the
     * sampled spot.
     */
    private static void assertPixel(int expected, int actual, String where) {
        assertTrue(Integer.toHexString(actual) + " at " + where, Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /**
     * The count includes the pictures the test added itself: nine added plus one saved gives 10.
     * try-with-resources closes the cursor.
     */
    private static int countPictures() {
        try (Cursor cursor = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void cropFramesTheChosenRatioInsideThePictureAndSavesTheFramedPart() throws Exception {
        // The 400 x 200 picture is red on its left half and blue on its right half.
        PicEditActivity editor = openEditor(EditType.PIC_CROP, addPicture(400, 200, Color.RED, Color.BLUE));
        FragmentCropBinding binding = ((CropFragment) page(editor)).mDataBinding;
        RectF picture = binding.imageTouchView.getBitmapRect();
        // Before any ratio is tapped, the crop frame covers exactly the displayed bitmap.
        assertEquals(picture, binding.cropView.getCropRect());
        // Item 1 is the 1:1 ratio. On a 2:1 picture it takes the full height and fits inside the
        // picture's width.
        tapItem(binding.recyclerView, 1);
        RectF square = binding.cropView.getCropRect();
        assertEquals(1f, square.width() / square.height(), 0.01f);
        assertTrue(picture.contains(square) && square.height() == picture.height());
        // Item 0 goes back to the free frame over the whole picture.
        tapItem(binding.recyclerView, 0);
        assertEquals(picture, binding.cropView.getCropRect());

        tapItem(binding.recyclerView, 2);
        Bitmap saved = save(editor);
        // 1:2 frames the middle 100 x 200 pixels: half red, half blue.
        assertEquals(100, saved.getWidth(), 1);
        // A tolerance of one pixel allows for rounding when the frame is mapped from view
        // coordinates back to bitmap pixels.
        assertEquals(200, saved.getHeight(), 1);
        // Centred on x = 200, the frame spans columns 150 to 250, so its left quarter samples red
        // and its right quarter blue.
        assertColor(Color.RED, saved, 0.25f, 0.5f);
        assertColor(Color.BLUE, saved, 0.75f, 0.5f);
    }

    @Test
    public void stickerTapAddsItOnThePictureAndSaveWritesBoth() throws Exception {
        // The picture is solid green, so any other colour at the centre of the save comes from the
        // sticker.
        PicEditActivity editor = openEditor(EditType.PIC_STICKER, addPicture(260, 120, Color.GREEN, Color.GREEN));
        FragmentStickerBinding binding = ((StickerFragment) page(editor)).mDataBinding;
        // Waits until the picture has reached the image view before a sticker is added.
        waitFor(() -> binding.imageView.getDrawable() != null);
        tapItem(binding.recycleView, 0);
        // One tap adds exactly one sticker to the view's bank.
        assertEquals(1, binding.stickerView.getBank().size());

        // The save is the wide picture with the sticker on it, with no band around it.
        Bitmap saved = save(editor);
        // 260 / 120 is about 2.167. A band added above, below or at the sides would move the ratio
        // outside 0.02 of that.
        assertEquals(260f / 120, (float) saved.getWidth() / saved.getHeight(), 0.02f);
        // The test expects the first sticker item to be drawable t10 and to sit at the centre of
        // the picture.
        Bitmap sticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.t10);
        assertColor(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2), saved, 0.5f, 0.5f);
        // The outermost columns are the picture's own, with no strip left empty at a side.
        assertPixel(Color.GREEN, saved.getPixel(0, saved.getHeight() / 2), "left column");
        assertPixel(Color.GREEN, saved.getPixel(saved.getWidth() - 1, saved.getHeight() / 2), "right column");
    }

    @Test
    public void longImageJoinsInTheChosenDirectionAndSaves() throws Exception {
        String red = addPicture(100, 50, Color.RED, Color.RED);
        String blue = addPicture(60, 100, Color.BLUE, Color.BLUE);
        // Horizontal: blue scaled to height 50 (30 wide); vertical: to width 100 (166 high).
        int[][] sizes = {{130, 50}, {100, 216}};
        EditType[] types = {EditType.PIC_PUZZLE_HORIZON, EditType.PIC_PUZZLE_VERTICAL};
        for (int i = 0; i < 2; i++) {
            PicEditActivity editor = openEditor(types[i], red, blue);
            LongFragment fragment = page(editor);
            // Waits for the fragment's joined bitmap to exist before the view's size is read.
            waitFor(() -> LongFragment.getBitmap(fragment) != null);
            // The image view's getSWidth already matches the joined width before anything is
            // saved.
            assertEquals(sizes[i][0], fragment.mDataBinding.imageView.getSWidth());
            Bitmap saved = save(editor);
            assertEquals(sizes[i][0], saved.getWidth());
            assertEquals(sizes[i][1], saved.getHeight());
            // Red comes first, so the top-left corner is red; blue comes last, so the bottom-right
            // is blue in both directions. For example, 0.95 of 130 is column 123, inside the blue
            // columns 100 to 130.
            assertColor(Color.RED, saved, 0.05f, 0.05f);
            assertColor(Color.BLUE, saved, 0.95f, 0.95f);
        }
    }

    @Test
    public void longImageCapsTheFirstAt1024AndTurnsEachPictureByItsExif() throws Exception {
        String wide = addPicture(1100, 10, Color.RED, Color.RED);
        String turned = addPicture(20, 40, Color.BLUE, Color.BLUE, "pic.jpg");
        // Tags the file as turned by 90 degrees, so it must be swapped to 40 x 20 before it is
        // scaled.
        ExifInterface exif = new ExifInterface(turned);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        LongFragment fragment = page(openEditor(EditType.PIC_PUZZLE_VERTICAL, wide, turned));
        waitFor(() -> LongFragment.getBitmap(fragment) != null);
        // 1100 x 10 becomes 1024 x 9; 20 x 40 turned is 40 x 20, scaled to 1024 x 512.
        assertEquals(1024, LongFragment.getBitmap(fragment).getWidth());
        // 9 + 512 = 521, where 10 × 1024 / 1100 ≈ 9.3 is truncated to 9.
        assertEquals(521, LongFragment.getBitmap(fragment).getHeight());
    }

    @Test
    public void gridFillsWithThePicturesAndThePreviewSavesToSharedPictures() throws Exception {
        // Nine pictures: five rows of 160dp, more than the screen holds, and the save has every row.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.GRAY, 0xFF800080};
        String[] paths = new String[9];
        for (int i = 0; i < 9; i++) {
            paths[i] = addPicture(50, 50, colors[i], colors[i]);
        }
        PicEditActivity editor = openEditor(EditType.PIC_PUZZLE_STRANGLE, paths);
        RecyclerView grid = ((GridFragment) page(editor)).mDataBinding.recycleView;
        // Waits until all nine cells are bound and the last one shows its picture, so the save
        // holds every image.
        waitFor(() -> grid.getChildCount() == 9 && ((ImageView) grid.getChildAt(8).findViewById(R.id.ivImage)).getDrawable() != null);
        PicPreviewActivity preview = savePicture(editor);
        Bitmap saved = BitmapFactory.decodeFile(PicPreviewActivity.getImgPath(preview));
        // A save taller than the editor's container shows that it captured the rows scrolled out
        // of view.
        assertTrue(saved.getHeight() > editor.findViewById(R.id.flContainer).getHeight());
        for (int i = 0; i < 9; i++) {
            // Two columns and five rows. Even i is in the left column (0.25) and odd i in the
            // right (0.75), at the middle of row i / 2. For example, i = 8 is sampled at 0.25, (4
            // + 0.5) / 5 = 0.9.
            assertColor(colors[i], saved, i % 2 == 0 ? 0.25f : 0.75f, (i / 2 + 0.5f) / 5);
        }

        // The preview's save button copies the picture into the shared pictures collection.
        click(preview.mDataBinding.tvSaveImg);
        waitFor(() -> preview.getString(R.string.save_success).equals(toast()));
        // Nine pictures were added and one was saved, giving 10.
        assertEquals(10, countPictures());
    }

    @Test
    public void puzzleOffersLayoutsForTheCountAndRebuildsWithTheTappedOne() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = addPicture(50, 50, colors[i], colors[i]);
        }
        PicEditActivity editor = openEditor(EditType.PIC_PUZZLE_FREEDOM, paths);
        FragmentPuzzleBinding binding = ((PuzzleFragment) page(editor)).mDataBinding;
        PuzzleLayoutAdapter adapter = (PuzzleLayoutAdapter) binding.recycleView.getAdapter();
        // Checks that more than two layouts are offered.
        assertTrue(adapter.getItemCount() > 2);
        // Every layout offered has three areas, one for each picture.
        for (Object layout : adapter.layouts) {
            assertEquals(3, ((PuzzleLayout) layout).getAreaCount());
        }
        // Waits until the fragment has loaded all three bitmaps into the puzzle.
        waitFor(() -> PuzzleFragment.getBmpList(page(editor)).size() == 3);
        // Side by side at first, the middle picture at the top centre; layout 2 stacks them.
        assertColor(Color.GREEN, ImageUtils.view2Bitmap(binding.puzzleView), 0.5f, 0.16f);
        tapItem(binding.recycleView, 2);
        assertColor(Color.RED, ImageUtils.view2Bitmap(binding.puzzleView), 0.5f, 0.16f);

        Bitmap saved = save(editor);
        // The save keeps the stacked layout: red at the top and blue at the bottom.
        assertColor(Color.RED, saved, 0.5f, 0.16f);
        assertColor(Color.BLUE, saved, 0.5f, 0.84f);
        // Three pictures were added and one was saved, giving 4.
        assertEquals(4, countPictures());

        // Scrolled along, the chosen item's view shows another layout; a tap on it chooses that one.
        RecyclerView list = binding.recycleView;
        View reused = null;
        // Scrolls right a third of the list's width at a time, until it finds a recycled holder or
        // the list can scroll no further.
        while (reused == null && list.canScrollHorizontally(1)) {
            list.scrollBy(list.getWidth() / 3, 0);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                // A child tagged with the adapter's selectedHolder but bound to a position other
                // than 2 is the view that held the selection, now reused for another layout.
                if (list.getChildAt(i).getTag() == adapter.selectedHolder && list.getChildAdapterPosition(list.getChildAt(i)) != 2) {
                    reused = list.getChildAt(i);
                }
            }
        }
        int position = list.getChildAdapterPosition(reused);
        click(reused);
        // selectedPosition follows the position the recycled view is bound to now, not the one it
        // was selected at.
        assertEquals(position, adapter.selectedPosition);
    }
}
