/*
 * Renders the rotated image into a PNG file and opens it in the preview. doBackground creates a
 * bitmap the size of the rotate view's new image rectangle and centres the stored source bitmap in
 * it. It draws the bitmap under the view's scale and rotation, both taken about the canvas centre.
 * The file path is emitted on success, or null on failure, and accept closes the dialog and starts
 * PicPreviewActivity only when a path arrives.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class RotateImageSaver implements RxUtil.Callback {

    public final RotateFragment fragment;

    public RotateImageSaver(RotateFragment rotateFragment) {
        this.fragment = rotateFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RotateFragment rotateFragment = this.fragment;
        RectF imageNewRect = rotateFragment.mDataBinding.rotateView.getImageNewRect();
        Bitmap imgBitmap = RotateFragment.getImgBitmap(rotateFragment);
        Bitmap bitmap = Bitmap.createBitmap((int) imageNewRect.width(), (int) imageNewRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // >> 1 halves each size. For example, a 600×400 bitmap in an 800×800 rectangle gives left
        // = 400 - 300 = 100 and top = 400 - 200 = 200, so the image sits centred.
        int halfImgWidth = imgBitmap.getWidth() >> 1;
        int halfImgHeight = imgBitmap.getHeight() >> 1;
        float centerX = imageNewRect.width() / 2.0f;
        float centerY = imageNewRect.height() / 2.0f;
        float left = centerX - halfImgWidth;
        float top = centerY - halfImgHeight;
        RectF rectF = new RectF(left, top, imgBitmap.getWidth() + left, imgBitmap.getHeight() + top);
        // save and restore bracket the scale and rotate calls, so both apply only to this
        // drawBitmap.
        canvas.save();
        canvas.scale(rotateFragment.mDataBinding.rotateView.getScaleX(), rotateFragment.mDataBinding.rotateView.getScaleY(), imageNewRect.width() / 2.0f, imageNewRect.height() / 2.0f);
        canvas.rotate(rotateFragment.mDataBinding.rotateView.getRotateAngle(), imageNewRect.width() / 2.0f, imageNewRect.height() / 2.0f);
        canvas.drawBitmap(imgBitmap, new Rect(0, 0, imgBitmap.getWidth(), imgBitmap.getHeight()), rectF, null);
        canvas.restore();
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".png");
        boolean saved = com.blankj.utilcode.util.ImageUtils.save(bitmap, generateFilePath, Bitmap.CompressFormat.PNG);
        emitter.onNext(saved ? generateFilePath : null);
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        RotateFragment rotateFragment = this.fragment;
        rotateFragment.dismissDialog();
        if (path != null) {
            PicPreviewActivity.start(rotateFragment.mContext, path);
        }
    }
}
