/*
 * Stores the grid fragment's recycleView as a PNG image and previews it. Only the view-to-bitmap
 * capture happens in doBackground. The file write and the preview launch both run in accept, after
 * the progress dialog is dismissed.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Captures recycleView in the background, then saves it as PNG and opens the preview only if the
 * write succeeds.
 */
public final class GridSaveCallback implements RxUtil.Callback {
    public final GridFragment fragment;

    public GridSaveCallback(GridFragment gridFragment) {
        this.fragment = gridFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        GridFragment gridFragment = this.fragment;
        gridFragment.dismissDialog();
        if (bitmap != null) {
            // Unlike the JPEG saves of the other editors here, PNG keeps the grid image lossless.
            String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".png");
            if (com.blankj.utilcode.util.ImageUtils.save(bitmap, generateFilePath, Bitmap.CompressFormat.PNG)) {
                PicPreviewActivity.start(gridFragment.mContext, generateFilePath);
            }
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(com.blankj.utilcode.util.ImageUtils.view2Bitmap(this.fragment.mDataBinding.recycleView));
    }
}
