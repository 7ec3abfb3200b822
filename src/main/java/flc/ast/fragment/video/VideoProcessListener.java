/*
 * Reports edit progress and results back to one of three fragments, picked by action: 0 is
 * VideoCropFragment, 1 is VideoFilterFragment, and any other value is VideoSpeedFragment. Every
 * callback casts the fragment to the class for its action, so the pair passed to the constructor
 * must match. Progress updates the loading dialog text, while failure and success both dismiss it
 * first.
 */
package flc.ast.fragment.video;

import android.content.res.Resources;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoPreviewActivity;
import videoedit.EditProgressListener;

public final class VideoProcessListener implements EditProgressListener {
    public final int action;
    public final BaseVideoEditFragment fragment;

    public VideoProcessListener(BaseVideoEditFragment baseVideoEditFragment, int action) {
        this.action = action;
        this.fragment = baseVideoEditFragment;
    }

    @Override
    public final void onFailure() {
        switch (this.action) {
            case 0:
                ((VideoCropFragment) this.fragment).dismissDialog();
                ToastUtils.showShort(null);
                return;
            case 1:
                ((VideoFilterFragment) this.fragment).dismissDialog();
                ToastUtils.showShort(R.string.filter_failure);
                return;
            default:
                ((VideoSpeedFragment) this.fragment).dismissDialog();
                // The speed failure toast is built by hand so that it shows centered; if the
                // string resource cannot be found, the text falls back to the resource id's
                // decimal digits.
                ToastUtils toastUtils = ToastUtils.make();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                String message;
                try {
                    message = com.blankj.utilcode.util.Utils.getApp().getString(R.string.video_speed_failure);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    message = String.valueOf(R.string.video_speed_failure);
                }
                toastUtils.show(message);
                return;
        }
    }

    @Override
    public final void onProgress(int percent) {
        switch (this.action) {
            case 0:
                VideoCropFragment videoCropFragment = (VideoCropFragment) this.fragment;
                // The crop message passes the percent as a format argument, so 42 becomes "42%"
                // inside the template; the other two branches append it after the text.
                videoCropFragment.showDialog(videoCropFragment.getString(R.string.video_cut_processing, percent + "%"));
                return;
            case 1:
                VideoFilterFragment videoFilterFragment = (VideoFilterFragment) this.fragment;
                videoFilterFragment.showDialog(videoFilterFragment.getString(R.string.filter_processing) + percent + "%");
                return;
            default:
                VideoSpeedFragment videoSpeedFragment = (VideoSpeedFragment) this.fragment;
                videoSpeedFragment.showDialog(videoSpeedFragment.getString(R.string.video_speed_processing) + percent + "%");
                return;
        }
    }

    @Override
    public final void onSuccess(String outputPath) {
        switch (this.action) {
            case 0:
                VideoCropFragment videoCropFragment = (VideoCropFragment) this.fragment;
                videoCropFragment.dismissDialog();
                // The output path is stored on the fragment first, and the player is then pointed
                // at that stored path and restarted.
                VideoCropFragment.setTmpOutFilePath(videoCropFragment, outputPath);
                videoCropFragment.mVideoEditActivity.mVideoView.setUp(VideoCropFragment.getTmpOutFilePath(videoCropFragment), false, "");
                videoCropFragment.mVideoEditActivity.mVideoView.startPlayLogic();
                return;
            case 1:
                VideoFilterFragment videoFilterFragment = (VideoFilterFragment) this.fragment;
                videoFilterFragment.dismissDialog();
                // The filter result is only recorded; nothing is played or opened here.
                VideoFilterFragment.setFilterPath(videoFilterFragment, outputPath);
                return;
            default:
                VideoSpeedFragment videoSpeedFragment = (VideoSpeedFragment) this.fragment;
                videoSpeedFragment.dismissDialog();
                // Speed results go straight to the preview screen.
                VideoPreviewActivity.start(videoSpeedFragment.mContext, outputPath);
                return;
        }
    }
}
