/*
 * Applies smoothing and whitening to one picture loaded from the path given to newInstance. The
 * original bitmap and the current result live in fields that static accessors expose to the
 * smoothing and save callbacks, which receive this fragment. Releasing a slider runs doBeautyTask:
 * it either resets the result to the original, or shows a progress dialog and starts a background
 * job with both slider values. Tab clicks only switch which panel is visible, and both bitmaps are
 * recycled when the view is destroyed.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.databinding.FragmentBeautyBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.RxUtil;

public class BeautyFragment extends BaseNoModelFragment<FragmentBeautyBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * The source file path, kept so the zero-effect case can decode the picture again.
     */
    private String imgPath;
    private Bitmap mImgBitmap;
    /**
     * Starts as the same object as mImgBitmap and is replaced through setResultBitmap.
     */
    private Bitmap mResultBitmap;

    @Override
    public void onClickCallback(View view) {
        // Hides all three panels first, so after a click at most one is visible; an id that is not
        // in the switch leaves them all hidden.
        dismissFunc();
        switch (view.getId()) {
            case R.id.smoothIcon:
            case R.id.smoothLabel:
                mDataBinding.smoothPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.whiteTab:
                mDataBinding.whitePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.dressTab:
                mDataBinding.dressPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Processing runs only when the finger lifts, not on each progress step, so one drag starts at
     * most one task.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        doBeautyTask();
    }

    /**
     * These static accessors let the callbacks that receive this fragment read and replace the
     * bitmaps.
     */
    public static Bitmap getImgBitmap(BeautyFragment fragment) {
        return fragment.mImgBitmap;
    }

    public static Bitmap getResultBitmap(BeautyFragment fragment) {
        return fragment.mResultBitmap;
    }

    public static void setResultBitmap(BeautyFragment fragment, Bitmap resultBitmap) {
        fragment.mResultBitmap = resultBitmap;
    }

    public static BeautyFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        BeautyFragment fragment = new BeautyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Reads the "path" argument that newInstance stores; a fragment not created through
        // newInstance has no arguments here.
        imgPath = getArguments().getString("path");
        mImgBitmap = ImageUtils.getBitmap(imgPath);
        mResultBitmap = mImgBitmap;
        mDataBinding.imageView.setImageBitmap(mImgBitmap);
        mDataBinding.whiteTab.setOnClickListener(this);
        mDataBinding.dressTab.setOnClickListener(this);
        mDataBinding.smoothIcon.setOnClickListener(this);
        mDataBinding.smoothLabel.setOnClickListener(this);
        // Both sliders share this listener, so releasing either one reprocesses the picture with
        // the current values of both.
        mDataBinding.smoothSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.whiteSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each bitmap is null-checked before it is recycled, once the view is gone.
        if (mResultBitmap != null) BitmapUtil.recycle(mResultBitmap);
        if (mImgBitmap != null) BitmapUtil.recycle(mImgBitmap);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_beauty;
    }

    /**
     * 美白光滑
     */
    public void doBeautyTask() {
        int smoothValue = mDataBinding.smoothSeekBar.getProgress();
        int whiteValue = mDataBinding.whiteSeekBar.getProgress();
        // Both sliders at zero means no effect. The file is reloaded and shown directly, with no
        // dialog and no background task, and a save then writes the loaded image again.
        if (smoothValue == 0 && whiteValue == 0) {
            mResultBitmap = mImgBitmap;
            mDataBinding.imageView.setImageBitmap(ImageUtils.getBitmap(imgPath));
            return;
        }
        showDialog(getString(R.string.processing));
        // For example, smooth 0 with white 30 passes the check above and starts a task with (0,
        // 30); only both values being zero skips the task.
        RxUtil.create(new BeautySmoothCallback(this, smoothValue, whiteValue));
    }

    private void dismissFunc() {
        // onClickCallback uses this to reset the panels before it shows one of them.
        mDataBinding.smoothPanel.setVisibility(View.GONE);
        mDataBinding.whitePanel.setVisibility(View.GONE);
        mDataBinding.dressPanel.setVisibility(View.GONE);
    }

    /**
     * 存储图像
     */
    public void saveImg() {
        // Starts the save in the background and hands it this fragment, whose result bitmap the
        // static accessor exposes.
        RxUtil.create(new BeautySaveCallback(this));
    }
}
