/*
 * Runs skin smoothing and whitening at the stored levels on a copy of the fragment's source
 * bitmap, then shows the result. doBackground never edits the source, so each pass starts from the
 * original instead of stacking on an earlier result. accept always dismisses the dialog first,
 * then stores a non-null bitmap as the fragment's result and displays it.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class BeautySmoothCallback implements RxUtil.Callback {
    public final BeautyFragment fragment;
    public final int smoothLevel;
    public final int whiteLevel;

    public BeautySmoothCallback(BeautyFragment beautyFragment, int smoothLevel, int whiteLevel) {
        this.fragment = beautyFragment;
        this.smoothLevel = smoothLevel;
        this.whiteLevel = whiteLevel;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        BeautyFragment beautyFragment = this.fragment;
        beautyFragment.dismissDialog();
        if (bitmap == null) {
            return;
        }
        BeautyFragment.setResultBitmap(beautyFragment, bitmap);
        beautyFragment.mDataBinding.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap = Bitmap.createBitmap(BeautyFragment.getImgBitmap(this.fragment).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, this.smoothLevel, this.whiteLevel);
        observableEmitter.onNext(bitmap);
    }
}
