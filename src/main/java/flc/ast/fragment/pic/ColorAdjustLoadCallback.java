/*
 * Loads the fragment's current bitmap through Glide at half the screen size and puts it in the
 * image view. doBackground blocks on the request's future, which Glide allows only off the main
 * thread. If loading fails, it prints the stack trace and emits nothing, so the view keeps its old
 * image.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class ColorAdjustLoadCallback implements RxUtil.Callback {
    public final ColorAdjustFragment fragment;

    public ColorAdjustLoadCallback(ColorAdjustFragment colorAdjustFragment) {
        this.fragment = colorAdjustFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            this.fragment.mDataBinding.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ColorAdjustFragment colorAdjustFragment = this.fragment;
        // Integer halving: a 1080 by 2340 screen gives a 540 by 1170 request size.
        int width = DensityUtil.getWith(colorAdjustFragment.mContext) / 2;
        int height = DensityUtil.getHeight(colorAdjustFragment.mContext) / 2;
        try {
            observableEmitter.onNext(Glide.with(colorAdjustFragment.mContext).asBitmap().load(ColorAdjustFragment.getCurrentBitmap(colorAdjustFragment)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
