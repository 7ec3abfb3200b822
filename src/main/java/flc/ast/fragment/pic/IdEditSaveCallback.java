/*
 * Captures the ID-photo container view as a bitmap, writes it as a temp PNG and opens the preview.
 * doBackground emits the path only when the write succeeds. accept tests the path with
 * TextUtils.isEmpty, which rejects both null and an empty string.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.text.TextUtils;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class IdEditSaveCallback implements RxUtil.Callback {
    public final IdEditFragment fragment;

    public IdEditSaveCallback(IdEditFragment idEditFragment) {
        this.fragment = idEditFragment;
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        if (!TextUtils.isEmpty(path)) {
            // Unlike the other save callbacks in this package, this one starts the preview with an
            // extra argument of true.
            PicPreviewActivity.start(this.fragment.mContext, path, true);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        IdEditFragment idEditFragment = this.fragment;
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(idEditFragment.mDataBinding.photoContainer);
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".png");
        boolean saved = com.blankj.utilcode.util.ImageUtils.save(bitmap, generateFilePath, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext(saved ? generateFilePath : null);
    }
}
