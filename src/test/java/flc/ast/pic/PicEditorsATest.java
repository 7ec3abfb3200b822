package flc.ast.pic;

import static flc.ast.pic.PicTestSupportA.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.stark.picselect.entity.SelectMediaEntity;

import editor.EditType;
import flc.ast.R;
import flc.ast.activity.HomeActivity;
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
@RunWith(RobolectricTestRunner.class)
public class PicEditorsATest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // What utilcode's file provider does as the app starts; Robolectric starts it only when first used.
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private SelectAlbumActivity album(HomeActivity home, EditType type, int pictures) throws Exception {
        for (int i = 0; i < pictures; i++) {
            picture(type + "_" + i);
        }
        ViewGroup entries = home.findViewById(R.id.llEntries);
        click(entries.getChildAt(type.ordinal()));
        SelectAlbumActivity album = Robolectric.buildActivity(SelectAlbumActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> SelectAlbumActivity.getAlbumAdapter(album).getData().size() == pictures);
        return album;
    }

    @Test
    public void albumPicksTwoToNinePicturesInTapOrderForThePuzzle() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SelectAlbumActivity album = album(home, EditType.PIC_PUZZLE_FREEDOM, 10);
        RecyclerView list = album.mDataBinding.rvAlbum;
        List<SelectMediaEntity> items = SelectAlbumActivity.getAlbumAdapter(album).getData();

        tapItem(list, 3);
        click(album.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.select_at_least_two_tip), toast());
        assertNull(shadowOf(album).getNextStartedActivity());

        for (int i : new int[]{5, 0, 1, 2, 4, 6, 7, 8}) {
            tapItem(list, i);
        }
        tapItem(list, 9);
        assertEquals(app.getString(R.string.select_max_tip, 9), toast());
        assertFalse(items.get(9).isChecked());
        tapItem(list, 0);
        assertFalse(items.get(0).isChecked());
        tapItem(list, 9);
        assertTrue(items.get(9).isChecked());

        click(album.findViewById(R.id.tvConfirm));
        Intent editor = shadowOf(album).getNextStartedActivity();
        assertEquals(PicEditActivity.class.getName(), editor.getComponent().getClassName());
        List<String> expected = new ArrayList<>();
        for (int i : new int[]{3, 5, 1, 2, 4, 6, 7, 8, 9}) {
            expected.add(items.get(i).getPath());
        }
        assertEquals(expected, editor.getStringArrayListExtra("data"));
    }

    @Test
    public void filterFromTheLauncherChangesThePictureAndSavesIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SelectAlbumActivity album = album(home, EditType.PIC_FILTER, 1);
        tapItem(album.mDataBinding.rvAlbum, 0);
        click(album.findViewById(R.id.tvConfirm));
        PicEditActivity editor = Robolectric.buildActivity(PicEditActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        FilterFragment filter = fragment(editor);
        RecyclerView filters = filter.mDataBinding.recyclerView;
        Bitmap original = shown(filter.mDataBinding.imageView);

        Bitmap previous = original;
        for (int i = 1; i < 12; i++) {
            tapItem(filters, i);
            Bitmap before = previous;
            waitFor(() -> shown(filter.mDataBinding.imageView) != before);
            previous = shown(filter.mDataBinding.imageView);
            assertFalse("filter " + i, previous.sameAs(original));
        }
        tapItem(filters, 0);
        assertTrue(shown(filter.mDataBinding.imageView).sameAs(original));

        tapItem(filters, 2);
        waitFor(() -> shown(filter.mDataBinding.imageView) != original);
        Bitmap saved = save(editor);
        int c = saved.getPixel(W / 2, H / 2);
        assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 8);
    }

    @Test
    public void beautySmoothsAndWhitensOnReleaseAndSavesWhatIsShown() throws Exception {
        PicEditActivity editor = editor(EditType.PIC_BEAUTY, picture("beauty"));
        BeautyFragment beauty = fragment(editor);
        FragmentBeautyBinding views = beauty.mDataBinding;
        Bitmap original = shown(views.imageView);

        click(views.dressTab);
        assertEquals(View.VISIBLE, views.dressPanel.getVisibility());
        assertEquals(View.GONE, views.smoothPanel.getVisibility());
        slide(views.smoothSeekBar, 1f);
        waitFor(() -> shown(views.imageView) != original);
        Bitmap smooth = shown(views.imageView);
        assertTrue(diff(smooth, original) > 5);
        assertEquals(mean(original), mean(smooth), 2);

        click(views.smoothIcon);
        assertEquals(View.VISIBLE, views.smoothPanel.getVisibility());
        click(views.whiteTab);
        assertEquals(View.VISIBLE, views.whitePanel.getVisibility());
        assertEquals(View.GONE, views.dressPanel.getVisibility());
        slide(views.whiteSeekBar, 1f);
        waitFor(() -> shown(views.imageView) != smooth);
        assertTrue(mean(shown(views.imageView)) > mean(original) + 20);
        assertTrue(mean(save(editor)) > mean(original) + 20);
    }

    @Test
    public void savingWithNoEffectLeftWritesThePictureAsLoaded() throws Exception {
        String path = picture("plain");
        Bitmap source = BitmapFactory.decodeFile(path);
        PicEditActivity filterEditor = editor(EditType.PIC_FILTER, path);
        FilterFragment filter = fragment(filterEditor);
        tapItem(filter.mDataBinding.recyclerView, 3);
        waitFor(() -> !shown(filter.mDataBinding.imageView).sameAs(source));
        tapItem(filter.mDataBinding.recyclerView, 0);
        assertTrue(diff(save(filterEditor), source) < 2);

        assertTrue(diff(save(editor(EditType.PIC_COLOR_ADJUST, path)), source) < 2);

        PicEditActivity beautyEditor = editor(EditType.PIC_BEAUTY, path);
        FragmentBeautyBinding views = ((BeautyFragment) fragment(beautyEditor)).mDataBinding;
        click(views.whiteTab);
        slide(views.whiteSeekBar, 1f);
        waitFor(() -> !shown(views.imageView).sameAs(source));
        slide(views.whiteSeekBar, 0f);
        assertTrue(shown(views.imageView).sameAs(source));
        assertTrue(diff(save(beautyEditor), source) < 2);
    }

    @Test
    public void rotateStepsBy90AndWrapsMirrorFlipsAndSaveWritesBoth() throws Exception {
        String path = picture("rotate");
        PicEditActivity editor = editor(EditType.PIC_ROTATE, path);
        FragmentRotateBinding views = ((RotateFragment) fragment(editor)).mDataBinding;
        waitFor(() -> views.rotateView.getVisibility() == View.VISIBLE);
        for (int angle : new int[]{90, 180, 270, 0, 90}) {
            click(views.firstTextView);
            assertEquals(angle, views.rotateView.rotateAngle);
        }
        click(views.secondTextView);
        click(views.secondTextView);
        assertFalse(views.rotateView.isFlipped);
        click(views.secondTextView);
        assertTrue(views.rotateView.isFlipped);

        // A quarter turn clockwise, then mirrored as the view shows it: the picture's transpose.
        Bitmap source = BitmapFactory.decodeFile(path);
        Bitmap saved = save(editor);
        assertEquals(H, saved.getWidth());
        assertEquals(W, saved.getHeight());
        for (int x = 0; x < H; x += 7) {
            for (int y = 0; y < W; y += 5) {
                assertEquals(source.getPixel(y, x), saved.getPixel(x, y));
            }
        }
    }

    @Test
    public void colourBrightnessSaturationAndContrastChangeThePictureAndSave() throws Exception {
        PicEditActivity editor = editor(EditType.PIC_COLOR_ADJUST, picture("colour"));
        FragmentColorAdjustBinding views = ((ColorAdjustFragment) fragment(editor)).mDataBinding;
        waitFor(() -> views.imageView.getDrawable() != null);
        double before = mean(shown(views.imageView));

        click(views.neonTab);
        assertEquals(View.VISIBLE, views.neonPanel.getVisibility());
        assertEquals(View.GONE, views.adjustPanel.getVisibility());
        slide(views.brightnessSeekBar, 1f);
        assertTrue(mean(shown(views.imageView)) > before + 20);

        click(views.adjustIcon);
        assertEquals(View.VISIBLE, views.adjustPanel.getVisibility());
        click(views.iceTab);
        assertEquals(View.VISIBLE, views.icePanel.getVisibility());
        assertEquals(View.GONE, views.neonPanel.getVisibility());
        slide(views.saturationSeekBar, 0f);
        int c = shown(views.imageView).getPixel(W / 2, H / 2);
        assertEquals(Color.red(c), Color.blue(c), 1);

        click(views.adjustLabel);
        click(views.filterTab);
        assertEquals(View.VISIBLE, views.filterPanel.getVisibility());
        int step = Color.red(shown(views.imageView).getPixel(1, 0)) - Color.red(shown(views.imageView).getPixel(0, 0));
        slide(views.contrastSeekBar, 0f);
        Bitmap shown = shown(views.imageView);
        assertEquals(step / 2.0, Color.red(shown.getPixel(1, 0)) - Color.red(shown.getPixel(0, 0)), 2);
        assertTrue(diff(save(editor), shown) < 2);
    }
}
