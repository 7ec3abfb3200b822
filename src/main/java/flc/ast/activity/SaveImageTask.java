/*
 * doBackground copies the file at the activity's image path into the public gallery and emits
 * whether a uri came back; accept turns that flag into a toast.
 */
package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import flc.ast.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Copies the previewed picture into the public gallery, then tells the user how it went.
 */
public class SaveImageTask implements RxUtil.Callback {
    public final PicPreviewActivity activity;

    public SaveImageTask(PicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // A null uri is how the copy reports failure here, so it becomes false.
        Uri uri = FileP2pUtil.copyPrivateImgToPublic(activity.mContext, PicPreviewActivity.getImgPath(activity));
        emitter.onNext(uri != null);
    }

    @Override
    public void accept(Object saved) {
        // The cast matches the Boolean that doBackground emits.
        ToastUtils.showShort((Boolean) saved ? R.string.save_success : R.string.save_failure);
    }
}
