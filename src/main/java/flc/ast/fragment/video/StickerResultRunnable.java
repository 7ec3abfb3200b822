package flc.ast.fragment.video;

import drawholder.DrawResultHolder;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.R;
import flc.ast.activity.VideoPreviewActivity;

/**
 * The owner must be a StickerDrawCallback. Action 0 deletes the sticker image file, then
 * opens the preview on the output. Other values only dismiss and toast.
 */
public final class StickerResultRunnable implements Runnable {
    public final int action;
    public final DrawResultHolder holder;

    public StickerResultRunnable(int action, DrawResultHolder drawResultHolder) {
        this.action = action;
        this.holder = drawResultHolder;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FileUtils.delete(this.holder.imagePath);
                ((StickerDrawCallback) this.holder.owner).fragment.dismissDialog();
                VideoPreviewActivity.start(((StickerDrawCallback) this.holder.owner).fragment.mContext, this.holder.outputPath);
                return;
            default:
                ((StickerDrawCallback) this.holder.owner).fragment.dismissDialog();
                ToastUtils.showShort(R.string.video_sticker_failure);
                return;
        }
    }
}
