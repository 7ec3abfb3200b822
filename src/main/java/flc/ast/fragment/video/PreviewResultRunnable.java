/*
 * Finishes a background export whose holder owner is a VideoBgFragment. Action 0 dismisses the
 * progress dialog and opens the preview on the holder's path. Any other value dismisses the dialog
 * and shows the failure toast.
 */
package flc.ast.fragment.video;

import pathholder.FragmentPathHolder;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoPreviewActivity;

public final class PreviewResultRunnable implements Runnable {
    public final int action;
    public final FragmentPathHolder holder;

    public PreviewResultRunnable(FragmentPathHolder fragmentPathHolder, int action) {
        this.action = action;
        this.holder = fragmentPathHolder;
    }

    @Override
    public final void run() {
        // Both branches cast the owner, so a holder whose owner is not a VideoBgFragment throws
        // here.
        switch (this.action) {
            case 0:
                ((VideoBgFragment) this.holder.owner).dismissDialog();
                VideoPreviewActivity.start(((VideoBgFragment) this.holder.owner).mContext, this.holder.path);
                return;
            default:
                ((VideoBgFragment) this.holder.owner).dismissDialog();
                ToastUtils.showShort(R.string.video_bg_failure);
                return;
        }
    }
}
