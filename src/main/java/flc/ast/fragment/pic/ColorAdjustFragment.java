/*
 * Adjusts the brightness, saturation and contrast of one picture whose path arrives through
 * newInstance. Moving any of the three sliders turns its progress into a value inside that
 * setting's ColorTuneRange. The result is then rebuilt from a fresh decode of the file with all
 * three current values, so the settings combine rather than stack on the previous result.
 * mRetBitmap holds the latest result and mCurrentBitmap the first decode; static accessors expose
 * both to the load and save callbacks, which receive this fragment. Tab clicks only switch which
 * panel is visible.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.imgedit.model.ColorTuneRange;

import imagetool.ColorTuneUtil;

import flc.ast.R;
import flc.ast.databinding.FragmentColorAdjustBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class ColorAdjustFragment extends BaseNoModelFragment<FragmentColorAdjustBinding> implements SeekBar.OnSeekBarChangeListener {


    /**
     * The current settings, replaced whenever their slider moves; these starting values are used
     * for any setting not yet touched.
     */
    private float mBrightness = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0.0f;
    private String mEnhancePath;
    private Bitmap mCurrentBitmap;
    /**
     * The latest adjusted bitmap; the one before it is recycled once the new one is on screen.
     */
    private Bitmap mRetBitmap;

    @Override
    public void onClickCallback(View view) {
        // Hides all four panels first, so a listed id leaves exactly one panel visible.
        clearSelect();
        switch (view.getId()) {
            case R.id.adjustTab:
            case R.id.adjustIcon:
            case R.id.adjustLabel:
                mDataBinding.adjustPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.filterTab:
                mDataBinding.filterPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.neonTab:
                mDataBinding.neonPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.iceTab:
                mDataBinding.icePanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress change made in code also triggers a full rebuild.
        switch (seekBar.getId()) {
            case R.id.contrastSeekBar:
                mContrast = calSeekBarRealValue(mDataBinding.contrastSeekBar, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
                break;
            case R.id.brightnessSeekBar:
                mBrightness = calSeekBarRealValue(mDataBinding.brightnessSeekBar, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
                break;
            case R.id.saturationSeekBar:
                mSaturation = calSeekBarRealValue(mDataBinding.saturationSeekBar, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
                break;
        }
    }

    /**
     * SeekBar.getMin needs API 26, which is why this method and its caller are limited to Android
     * O.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int rawProgress, ColorTuneRange colorTuneRange) {
        // Maps the slider's span linearly onto the range's span. Example, with a slider running 0
        // to 100 and a range starting at -1 with width 2: progress 25 gives a ratio of 0.25 and a
        // value of -1 + 0.25 * 2 = -0.5. The slider needs max greater than min; equal bounds make
        // the float division give infinity or NaN.
        float progressGap = seekBar.getMax() - seekBar.getMin();
        float progressRatio = (rawProgress - seekBar.getMin()) * 1.0f / progressGap;

        float dataGap = colorTuneRange.getRange();
        float calValue = colorTuneRange.getMin() + progressRatio * dataGap;

        return calValue;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public static Bitmap getCurrentBitmap(ColorAdjustFragment fragment) {
        return fragment.mCurrentBitmap;
    }

    public static Bitmap getRetBitmap(ColorAdjustFragment fragment) {
        return fragment.mRetBitmap;
    }

    public static ColorAdjustFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        ColorAdjustFragment fragment = new ColorAdjustFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The path comes from the arguments that newInstance writes.
        mEnhancePath = getArguments().getString("path");
        mDataBinding.iceTab.setOnClickListener(this);
        mDataBinding.neonTab.setOnClickListener(this);
        mDataBinding.filterTab.setOnClickListener(this);
        mDataBinding.adjustTab.setOnClickListener(this);
        mDataBinding.adjustIcon.setOnClickListener(this);
        mDataBinding.adjustLabel.setOnClickListener(this);

        mCurrentBitmap = ImageUtils.getBitmap(mEnhancePath);
        // Until a slider moves, a save writes the picture as loaded. A decode of its own, since the
        // first slider move recycles it while the load task may still read mCurrentBitmap.
        mRetBitmap = ImageUtils.getBitmap(mEnhancePath);
        // The load task receives this fragment, and mCurrentBitmap is exposed to it through
        // getCurrentBitmap.
        RxUtil.create(new ColorAdjustLoadCallback(this));

        // The listeners are attached last, after both bitmaps exist, so updateImageViewBitmap
        // cannot run before mRetBitmap is set.
        mDataBinding.contrastSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.brightnessSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.saturationSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_color_adjust;
    }

    /**
     * 存储图像
     */
    public void saveImg() {
        RxUtil.create(new ColorAdjustSaveCallback(this));
    }

    /**
     * 调整色彩的主要方法
     */
    private void updateImageViewBitmap() {
        // The old result is kept until the new one is on screen, so the view never shows a bitmap
        // that has been recycled.
        Bitmap oldBitmap = mRetBitmap;
        // Always starts from a new decode of the file, not from the last result, so the output
        // depends only on the three current values.
        mRetBitmap = ColorTuneUtil.adjustColor(ImageUtils.getBitmap(mEnhancePath), mBrightness, mSaturation, mContrast);
        // If adjustColor returns null, mRetBitmap becomes null, the view keeps the old image and
        // the old bitmap is not recycled.
        if (mRetBitmap != null) {
            mDataBinding.imageView.setImageBitmap(mRetBitmap);
            // Skips recycling when the old bitmap is already recycled or is the very object a
            // decode of the file returns.
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != ImageUtils.getBitmap(mEnhancePath)) {
                oldBitmap.recycle();
            }
        }
    }

    private void clearSelect() {
        mDataBinding.icePanel.setVisibility(View.GONE);
        mDataBinding.filterPanel.setVisibility(View.GONE);
        mDataBinding.neonPanel.setVisibility(View.GONE);
        mDataBinding.adjustPanel.setVisibility(View.GONE);
    }

}
