/*
 * Previews an image in 90 degree rotation steps with an optional mirror flip and saves the result.
 * initView reads the path and starts RotateImageLoader. The two text views change currentAngel and
 * the RotateImageView flags, then redraw the view. saveRotateImage shows a dialog and starts
 * RotateImageSaver. Static accessors let code outside the class read the angle, path and bitmap,
 * swap the bitmap and reset the angle to 0.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.stark.imgedit.view.RotateImageView;

import flc.ast.R;
import flc.ast.databinding.FragmentRotateBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * 旋转
 */
public class RotateFragment extends BaseNoModelFragment<FragmentRotateBinding> {

    private String mImgPath;
    private Bitmap mImgBitmap;

    /**
     * Always 0, 90, 180 or 270: it starts at 0, resetAngel sets 0, and clicks add 90 with a wrap
     * at 360.
     */
    private int currentAngel = 0;

    public static int getCurrentAngel(RotateFragment fragment) {
        return fragment.currentAngel;
    }

    public static Bitmap getImgBitmap(RotateFragment fragment) {
        return fragment.mImgBitmap;
    }

    public static String getImgPath(RotateFragment fragment) {
        return fragment.mImgPath;
    }

    public static void resetAngel(RotateFragment fragment) {
        fragment.currentAngel = 0;
    }

    public static void setImgBitmap(RotateFragment fragment, Bitmap imgBitmap) {
        fragment.mImgBitmap = imgBitmap;
    }

    public static RotateFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        RotateFragment fragment = new RotateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_rotate;
    }

    @Override
    public void initView() {
        // getArguments is null unless the fragment was created through newInstance, so any other
        // way of creating it fails here.
        mImgPath = getArguments().getString("path");


        RxUtil.create(new RotateImageLoader(this));
        mDataBinding.firstTextView.setOnClickListener(this);
        mDataBinding.secondTextView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void saveRotateImage() {
        showDialog(getString(R.string.processing));
        RxUtil.create(new RotateImageSaver(this));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.firstTextView:
                currentAngel += 90;
                // Example: 270 plus 90 gives 360, which is reset here to 0.
                if (currentAngel == 360) {
                    currentAngel = 0;
                }
                RotateImageView rotateView = mDataBinding.rotateView;
                rotateView.rotateAngle = currentAngel;
                rotateView.invalidate();
                break;
            case R.id.secondTextView:
                // Toggle the mirror flip, keeping the current rotation
                RotateImageView flipView = mDataBinding.rotateView;
                // XOR with true inverts the flag on each click, so two clicks restore the
                // unflipped view.
                flipView.isFlipped ^= true;
                flipView.isScaled = false;
                flipView.rotateAngle = currentAngel;
                flipView.invalidate();
                break;
        }
    }
}
