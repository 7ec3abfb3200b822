/*
 * Builds one long picture by joining the images in mPicSplitList off the UI thread, then shows it.
 * doBackground decodes the first path and rotates it by its EXIF angle. It then folds each later
 * image onto the running result, vertically or horizontally according to the constructor flag. An
 * OutOfMemoryError is caught and recorded in the fragment's hasLarge flag, and accept reads that
 * flag to show a toast. accept then displays and stores any non-null result and dismisses the
 * dialog.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class LongFigureTask implements RxUtil.Callback {

    public final LongFragment fragment;
    public final boolean vertical;

    public LongFigureTask(LongFragment longFragment, boolean vertical) {
        this.fragment = longFragment;
        this.vertical = vertical;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The flag is cleared first so that a failure from an earlier run does not show the toast
        // again.
        LongFragment.setHasLarge(this.fragment, false);
        Bitmap bitmap = null;
        try {
            // Precondition: the list holds at least one path, because index 0 is read without a
            // check.
            bitmap = BitmapFactory.decodeFile(this.fragment.mPicSplitList.get(0));
            bitmap = com.blankj.utilcode.util.ImageUtils.rotate(bitmap, com.blankj.utilcode.util.ImageUtils.getRotateDegree(this.fragment.mPicSplitList.get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // Pieces are joined in list order. Each one is first turned by its EXIF angle, like the
            // first image.
            for (int i = 1; i < this.fragment.mPicSplitList.size(); i++) {
                Bitmap piece = BitmapFactory.decodeFile(this.fragment.mPicSplitList.get(i));
                Bitmap rotatedPiece = com.blankj.utilcode.util.ImageUtils.rotate(piece, com.blankj.utilcode.util.ImageUtils.getRotateDegree(this.fragment.mPicSplitList.get(i)), piece.getWidth() / 2, piece.getHeight() / 2);
                if (this.vertical) {
                    bitmap = LongFragment.accessPintu(this.fragment, bitmap, rotatedPiece);
                } else {
                    bitmap = LongFragment.accessHorizontalPintu(this.fragment, bitmap, rotatedPiece);
                }
            }
        } catch (OutOfMemoryError e) {
            LongFragment.setHasLarge(this.fragment, true);
        }
        // After an OutOfMemoryError, bitmap holds whatever was built before the failure. That is
        // null if the first decode failed, otherwise a partial join.
        emitter.onNext(bitmap);
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (LongFragment.getHasLarge(this.fragment)) {
            ToastUtils.showShort(R.string.pic_out_of_memory);
        }
        if (bitmap != null) {
            this.fragment.mDataBinding.imageView.setImage(ImageSource.bitmap(bitmap));
            LongFragment.setBitmap(this.fragment, bitmap);
        }
        this.fragment.dismissDialog();
    }
}
