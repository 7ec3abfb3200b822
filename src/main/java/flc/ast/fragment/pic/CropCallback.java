/*
 * Crops the fragment's image to the rectangle drawn on the crop view and hands the result to the
 * preview. doBackground maps that view-space rectangle into bitmap pixels and cuts it from a fresh
 * decode of the image file. accept dismisses the dialog, saves the crop as a temp JPEG and opens
 * the preview only if the save succeeds.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import matrix.Matrix3;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CropCallback implements RxUtil.Callback {
    public final CropFragment fragment;

    public CropCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        CropFragment cropFragment = this.fragment;
        cropFragment.dismissDialog();
        if (bitmap != null) {
            String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".jpg");
            if (com.blankj.utilcode.util.ImageUtils.save(bitmap, generateFilePath, Bitmap.CompressFormat.JPEG)) {
                PicPreviewActivity.start(cropFragment.mContext, generateFilePath);
            }
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        CropFragment cropFragment = this.fragment;
        RectF cropRect = cropFragment.mDataBinding.cropView.getCropRect();
        Matrix imageViewMatrix = cropFragment.mDataBinding.imageTouchView.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // Map the crop rect back into bitmap coordinates with the inverted view matrix
        Matrix3 inverted = new Matrix3(values).invert();
        Matrix inverseMatrix = new Matrix();
        inverseMatrix.setValues(inverted.getValues());
        // mapRect rewrites cropRect in place. Example: for an image shown at 2x scale with offset
        // (100, 50), the view rect (300, 250)-(500, 450) maps to (100, 100)-(200, 200).
        inverseMatrix.mapRect(cropRect);
        // Edges are truncated to int. The region must have a positive size and fit inside the
        // decoded bitmap, or createBitmap throws IllegalArgumentException.
        observableEmitter.onNext(Bitmap.createBitmap(com.blankj.utilcode.util.ImageUtils.getBitmap(CropFragment.getImgPath(cropFragment)), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height()));
    }
}
