package flc.ast.fragment.video;

import pathholder.FragmentPathHolder;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.R;
import flc.ast.activity.VideoPreviewActivity;

/**
 * The owner must be a FontDrawCallback. Action 0 opens the preview on the output. Other values
 * show a toast, delete the output file, then dismiss.
 */
public final class PreviewCleanupRunnable implements Runnable {
    public final int action;
    public final FragmentPathHolder holder;

    public PreviewCleanupRunnable(FragmentPathHolder fragmentPathHolder, int action) {
        this.action = action;
        this.holder = fragmentPathHolder;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((FontDrawCallback) this.holder.owner).fragment.dismissDialog();
                VideoPreviewActivity.start(((FontDrawCallback) this.holder.owner).fragment.mContext, this.holder.path);
                return;
            default:
                ToastUtils.showShort(R.string.video_text_failure);
                FileUtils.delete(this.holder.path);
                ((FontDrawCallback) this.holder.owner).fragment.dismissDialog();
                return;
        }
    }
}
