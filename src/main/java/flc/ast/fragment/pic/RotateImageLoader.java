/*
 * Loads the image to rotate at half the screen's size in the background, then sets up both views
 * in accept. The bitmap goes into the fragment, into the zoom image view (fit to screen) and into
 * the rotate view, which receives the image view's bitmap rectangle. The rotate view's state is
 * reset and its angle is then set from the fragment's current angle. Finally the rotate view is
 * shown and the image view is hidden.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.view.RotateImageView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import imagezoom.DisplayType;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class RotateImageLoader implements RxUtil.Callback {

    public final RotateFragment fragment;

    public RotateImageLoader(RotateFragment rotateFragment) {
        this.fragment = rotateFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RotateFragment rotateFragment = this.fragment;
        emitter.onNext(com.blankj.utilcode.util.ImageUtils.getBitmap(RotateFragment.getImgPath(rotateFragment), DensityUtil.getWith(rotateFragment.getActivity()) / 2, DensityUtil.getHeight(rotateFragment.getActivity()) / 2));
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        RotateFragment rotateFragment = this.fragment;
        rotateFragment.dismissDialog();
        // The bitmap is stored in the fragment because RotateImageSaver draws from it at save
        // time.
        RotateFragment.setImgBitmap(rotateFragment, bitmap);
        rotateFragment.mDataBinding.imageView.setImageBitmap(bitmap);
        rotateFragment.mDataBinding.imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        RotateFragment.resetAngel(rotateFragment);
        rotateFragment.mDataBinding.rotateView.setBitmap(bitmap, rotateFragment.mDataBinding.imageView.getBitmapRect());
        // Reset the rotate view's angle, flags and scale before showing it
        RotateImageView rotateView = rotateFragment.mDataBinding.rotateView;
        rotateView.rotateAngle = 0;
        rotateView.isFlipped = false;
        rotateView.isScaled = false;
        rotateView.scale = 1.0f;
        rotateView.invalidate();
        rotateFragment.mDataBinding.rotateView.setVisibility(View.VISIBLE);
        // rotateAngle is set again from getCurrentAngel, read after resetAngel above.
        RotateImageView angleView = rotateFragment.mDataBinding.rotateView;
        angleView.rotateAngle = RotateFragment.getCurrentAngel(rotateFragment);
        angleView.invalidate();
        // With the image view invisible, only the rotate view shows the picture from here on.
        rotateFragment.mDataBinding.imageView.setVisibility(View.INVISIBLE);
    }
}
