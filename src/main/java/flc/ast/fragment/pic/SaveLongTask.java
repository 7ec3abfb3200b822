package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Saves the bitmap that LongFigureTask stored. mBitmap is set only when a non-null result was
 * produced.
 */
public final class SaveLongTask implements RxUtil.Callback {

    public final LongFragment fragment;

    public SaveLongTask(LongFragment longFragment) {
        this.fragment = longFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Each save gets a fresh PNG path under /picTempFolder, and accept opens that path in the
        // preview once the picture is written there.
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".png");
        boolean saved = com.blankj.utilcode.util.ImageUtils.save(LongFragment.getBitmap(this.fragment), generateFilePath, Bitmap.CompressFormat.PNG);
        emitter.onNext(saved ? generateFilePath : null);
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        // The dialog is closed before the null check, so it closes in both cases.
        this.fragment.dismissDialog();
        if (path != null) {
            PicPreviewActivity.start(this.fragment.mContext, path);
        }
    }
}
