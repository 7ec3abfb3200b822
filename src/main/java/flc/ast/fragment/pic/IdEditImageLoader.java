/*
 * Background task that resizes a bitmap for the ID edit screen with Glide and then shows it.
 * doBackground emits the Glide result, and accept puts that result on the photo view and closes
 * the loading dialog. IdEditResultListener creates it, and it reaches the fragment through that
 * listener.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class IdEditImageLoader implements RxUtil.Callback {

    public final IdEditResultListener listener;
    public final Bitmap result;

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        IdEditResultListener idEditResultListener = this.listener;
        // The target is half the screen in each dimension. For example, a 1080×2340 screen gives a
        // 540×1170 request.
        int width = DensityUtil.getWith(idEditResultListener.fragment.mContext) / 2;
        int height = DensityUtil.getHeight(idEditResultListener.fragment.mContext) / 2;
        try {
            RequestManager requestManager = Glide.with(idEditResultListener.fragment.mContext);
            Bitmap bitmap = this.result;
            // get() blocks until Glide finishes. On ExecutionException or InterruptedException
            // only the stack trace is printed and nothing is emitted.
            emitter.onNext(requestManager.asBitmap().load(bitmap).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // The dialog is dismissed only when the bitmap is non-null.
        if (bitmap != null) {
            this.listener.fragment.mDataBinding.idPhotoView.getTfImgView().setImageBitmap(bitmap);
            this.listener.fragment.dismissDialog();
        }
    }

    public IdEditImageLoader(IdEditResultListener owner, Bitmap bitmap) {
        this.listener = owner;
        this.result = bitmap;
    }
}
