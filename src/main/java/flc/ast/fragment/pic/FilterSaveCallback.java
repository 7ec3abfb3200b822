package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * In the background, writes the current filtered bitmap to a new temp JPEG. It then opens the
 * preview with that path once it is written.
 */
public final class FilterSaveCallback implements RxUtil.Callback {
    public final FilterFragment fragment;

    public FilterSaveCallback(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        // The preview opens only for a non-null path.
        if (path != null) {
            PicPreviewActivity.start(this.fragment.mContext, path);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        FilterFragment filterFragment = this.fragment;
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".jpg");
        boolean saved = com.blankj.utilcode.util.ImageUtils.save(FilterFragment.getFilterBitmap(filterFragment), generateFilePath, Bitmap.CompressFormat.JPEG);
        observableEmitter.onNext(saved ? generateFilePath : null);
    }
}
