/*
 * Saves the beauty fragment's result bitmap as a new JPEG in the temp picture folder, then opens
 * the picture preview on that file. doBackground writes the file and emits the path only when
 * ImageUtils.save reports success. accept starts the preview only for a non-null path.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class BeautySaveCallback implements RxUtil.Callback {
    public final BeautyFragment fragment;

    public BeautySaveCallback(BeautyFragment beautyFragment) {
        this.fragment = beautyFragment;
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        if (path != null) {
            PicPreviewActivity.start(this.fragment.mContext, path);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".jpg");
        boolean saved = com.blankj.utilcode.util.ImageUtils.save(BeautyFragment.getResultBitmap(this.fragment), generateFilePath, Bitmap.CompressFormat.JPEG);
        observableEmitter.onNext(saved ? generateFilePath : null);
    }
}
