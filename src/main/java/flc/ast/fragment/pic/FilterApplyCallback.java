/*
 * Applies the filter at filterIndex to the fragment's image and makes the result the displayed
 * filtered bitmap. accept dismisses the dialog and recycles the previous filtered bitmap under the
 * listed conditions. Only then does it overwrite the field and show the new bitmap, so the old
 * reference is still there to recycle.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class FilterApplyCallback implements RxUtil.Callback {
    public final FilterFragment fragment;
    public final int filterIndex;

    public FilterApplyCallback(FilterFragment filterFragment, int filterIndex) {
        this.fragment = filterFragment;
        this.filterIndex = filterIndex;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        FilterFragment filterFragment = this.fragment;
        filterFragment.dismissDialog();
        if (bitmap == null) {
            return;
        }
        // Release the previous filtered bitmap before replacing it
        if (FilterFragment.getFilterBitmap(filterFragment) != null && !FilterFragment.getFilterBitmap(filterFragment).isRecycled()
                && FilterFragment.getFilterBitmap(filterFragment) != com.blankj.utilcode.util.ImageUtils.getBitmap(FilterFragment.getImgPath(filterFragment))) {
            FilterFragment.getFilterBitmap(filterFragment).recycle();
        }
        FilterFragment.setFilterBitmap(filterFragment, bitmap);
        filterFragment.mDataBinding.imageView.setImageBitmap(FilterFragment.getFilterBitmap(filterFragment));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The image is decoded again from its path each time and copied as a mutable ARGB_8888
        // bitmap. Choosing a new filter therefore replaces the previous one instead of stacking on
        // it.
        Bitmap bitmap = Bitmap.createBitmap(com.blankj.utilcode.util.ImageUtils.getBitmap(FilterFragment.getImgPath(this.fragment))
                .copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(bitmap, this.filterIndex);
        observableEmitter.onNext(bitmap);
    }
}
