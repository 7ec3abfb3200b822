package flc.ast.fragment.video;

import pathholder.FragmentPathHolder;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.j_2;

import flc.ast.activity.VideoPreviewActivity;

/**
 * The owner must be a FontDrawCallback. Action 0 opens the preview on the output. Other values
 * show a toast, pass the output path to j_2.f, then dismiss.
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
                VideoPreviewActivity.start(((FontDrawCallback) this.holder.owner).fragment.mContext, (String) this.holder.path);
                return;
            default:
                ToastUtils.c(2131887013);
                j_2.f((String) this.holder.path);
                ((FontDrawCallback) this.holder.owner).fragment.dismissDialog();
                return;
        }
    }
}
