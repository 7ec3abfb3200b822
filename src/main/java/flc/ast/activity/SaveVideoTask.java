/*
 * doBackground copies the file at the activity's edited-video path into public storage and emits
 * whether a uri came back. accept then shows the success or failure toast for that flag.
 */
package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import flc.ast.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Copies the previewed video into the public Movies collection, then tells the user how it went.
 * It copies rather than moves, because the preview deletes its file when it closes.
 */
public class SaveVideoTask implements RxUtil.Callback {
    public final VideoPreviewActivity activity;

    public SaveVideoTask(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // A null uri means the copy failed, and it is emitted as false.
        Uri uri = FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, VideoPreviewActivity.getEditVideoPath(activity));
        emitter.onNext(uri != null);
    }

    @Override
    public void accept(Object saved) {
        // The cast matches the Boolean that doBackground emits.
        ToastUtils.showShort((Boolean) saved ? R.string.save_success : R.string.save_failure);
    }
}
