/*
 * Saves the sticker editing area by rendering the frame layout view to a bitmap. The bitmap is
 * written as a JPEG under /picTempFolder in the background. accept then closes the dialog and
 * opens the file in PicPreviewActivity only when the save succeeded.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class StickerImageSaver implements RxUtil.Callback {

    public final StickerFragment fragment;

    public StickerImageSaver(StickerFragment stickerFragment) {
        this.fragment = stickerFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Everything the frame layout draws, including its child views, is flattened into this one
        // bitmap.
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(this.fragment.mDataBinding.frameLayout);
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".jpg");
        boolean saved = com.blankj.utilcode.util.ImageUtils.save(bitmap, generateFilePath, Bitmap.CompressFormat.JPEG);
        emitter.onNext(saved ? generateFilePath : null);
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        StickerFragment stickerFragment = this.fragment;
        stickerFragment.dismissDialog();
        if (path != null) {
            PicPreviewActivity.start(stickerFragment.mContext, path);
        }
    }
}
