/*
 * Joins a list of images into one long picture, stacked top to bottom or side by side according to
 * the boolean given to newInstance. initData shows a dialog and passes the work to LongFigureTask
 * through RxUtil. That task reaches the two join helpers and the mBitmap and mHasLarge fields
 * through the static accessors at the end. clickSave runs SaveLongTask only once mBitmap is set,
 * and onDestroyView recycles mBitmap.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.databinding.FragmentLongBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.RxUtil;

public class LongFragment extends BaseNoModelFragment<FragmentLongBinding> {

    /**
     * Public and filled in initView from the arguments, so the helper tasks can read the path list
     * and direction directly.
     */
    public List<String> mPicSplitList;
    public boolean mVerticalType;
    /**
     * Starts false and changes only through setHasLarge.
     */
    private boolean mHasLarge = false;
    private Bitmap mBitmap;

    public static LongFragment newInstance(List<String> picSplitList, boolean type) {
        LongFragment fragment = new LongFragment();
        Bundle args = new Bundle();
        // The cast needs picSplitList to be an ArrayList; any other List implementation throws
        // ClassCastException.
        args.putStringArrayList("data", (ArrayList<String>) picSplitList);
        args.putBoolean("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_long;
    }

    @Override
    public void initView() {
        mPicSplitList = getArguments().getStringArrayList("data");
        // A missing "type" argument defaults to false.
        mVerticalType = getArguments().getBoolean("type", false);
    }

    @Override
    public void initData() {
        getLongFigureImage(mVerticalType);
    }

    private void getLongFigureImage(boolean type) {
        showDialog(getString(R.string.pic_splicing));
        RxUtil.create(new LongFigureTask(this, type));
    }

    /**
     * Stacks second below first. first is capped at 1024 px wide, keeping its aspect ratio, and
     * second is scaled to first's width, with integer division truncating the heights. Example:
     * first 2048x1000 becomes 1024x500, second 512x300 becomes 1024x600, and the result is
     * 1024x1100.
     */
    private Bitmap pintu(Bitmap first, Bitmap second) {
        int width = first.getWidth();
        if (width > 1024) {
            int height = 1024 * first.getHeight() / first.getWidth();
            first = ImageUtils.scale(first, 1024, height);
            width = 1024;
        }
        // When the widths already match, second is drawn unscaled onto a canvas of summed height.
        if (second.getWidth() != width) {
            int height2 = width * second.getHeight() / second.getWidth();
            // ARGB_8888 takes four bytes per pixel, so a 1024x1100 result needs about 4.5 MB.
            Bitmap result = Bitmap.createBitmap(width, first.getHeight() + height2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            second = ImageUtils.scale(second, width, height2);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, 0, first.getHeight(), null);
            return result;
        } else {
            int height = first.getHeight();
            Bitmap result = Bitmap.createBitmap(width, height + second.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, 0, first.getHeight(), null);
            return result;
        }
    }

    /**
     * Same join along the other axis: first is capped at 1024 px tall, second is scaled to first's
     * height and drawn at x = first.getWidth(). Example: first 800x2048 becomes 400x1024, second
     * 300x512 becomes 600x1024, and the result is 1000x1024.
     */
    private Bitmap horizontalPintu(Bitmap first, Bitmap second) {
        int height = first.getHeight();
        if (height > 1024) {
            int width = 1024 * first.getWidth() / height;
            first = ImageUtils.scale(first, width, 1024);
            height = 1024;
        }
        if (second.getHeight() != height) {
            int width = height * second.getWidth() / second.getHeight();
            Bitmap result = Bitmap.createBitmap(first.getWidth() + width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            second = ImageUtils.scale(second, width, height);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, first.getWidth(), 0, null);
            return result;
        } else {
            int width = first.getWidth();
            Bitmap result = Bitmap.createBitmap(width + second.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, first.getWidth(), 0, null);
            return result;
        }
    }

    public void clickSave() {
        // With no joined bitmap yet the call does nothing, so a tap before mBitmap is set is
        // ignored.
        if (mBitmap != null) {
            showDialog(getString(R.string.cutout_saving));
            RxUtil.create(new SaveLongTask(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the joined bitmap once the view is torn down.
        BitmapUtil.recycle(mBitmap);
    }

    // Accessors used by the helper tasks in this package
    public static Bitmap getBitmap(LongFragment fragment) {
        return fragment.mBitmap;
    }

    public static boolean getHasLarge(LongFragment fragment) {
        return fragment.mHasLarge;
    }

    public static void setBitmap(LongFragment fragment, Bitmap bitmap) {
        fragment.mBitmap = bitmap;
    }

    public static void setHasLarge(LongFragment fragment, boolean hasLarge) {
        fragment.mHasLarge = hasLarge;
    }

    /**
     * Expose the private join methods so the helper tasks, which receive the fragment, can call
     * them.
     */
    public static Bitmap accessHorizontalPintu(LongFragment fragment, Bitmap first, Bitmap second) {
        return fragment.horizontalPintu(first, second);
    }

    public static Bitmap accessPintu(LongFragment fragment, Bitmap first, Bitmap second) {
        return fragment.pintu(first, second);
    }
}
