/*
 * Crops the main video to the rectangle drawn on the activity's CutView and lets the user preview
 * or undo that crop. cropVideo converts the overlay rectangle into video pixel coordinates. It
 * then runs an EpVideo crop through EpEditor, with progress relayed on the main thread to
 * VideoProcessListener. That listener stores the output path back into mTmpOutFilePath. The stored
 * path is the state shared by all the actions: a non-empty path blocks a second crop, enables
 * clickNext's preview, and is what restore deletes and clears.
 */
package flc.ast.fragment.video;

import listeners.EditProgressRelay;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import app.databinding.MainThreadHolder;

import video.MainThreadPoster;

import flc.ast.R;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.databinding.FragmentVideoCropBinding;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.CutView;

public class VideoCropFragment extends BaseVideoEditFragment<FragmentVideoCropBinding> {
    /**
     * Output file of the last finished crop. It is null or empty when nothing has been cropped or
     * after a restore.
     */
    private String mTmpOutFilePath;

    // VideoProcessListener keeps the crop output here and replays it.
    public static void setTmpOutFilePath(VideoCropFragment fragment, String tmpOutFilePath) {
        fragment.mTmpOutFilePath = tmpOutFilePath;
    }

    public static String getTmpOutFilePath(VideoCropFragment fragment) {
        return fragment.mTmpOutFilePath;
    }

    public static VideoCropFragment newInstance() {
        return new VideoCropFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_crop;
    }

    @Override
    public void initView() {
        mDataBinding.firstTextView.setOnClickListener(this);
        mDataBinding.secondTextView.setOnClickListener(this);
        mVideoEditActivity.mVideoView.addOnLayoutChangeListener(new CutViewLayoutListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvVideoCrop://剪切
                cropVideo();
                break;
            case R.id.tvVideoRestore://还原
                // Restoring needs an existing crop output; without one there is nothing to undo.
                if (TextUtils.isEmpty(mTmpOutFilePath)) {
                    ToastUtils.showShort(R.string.cr_no_cancel_tip);
                    return;
                }
                // The player goes back to the original file before the crop output is deleted in
                // the background. The path is then cleared, so a new crop is allowed again.
                mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainVideoPath(), false, "");
                mVideoEditActivity.mVideoView.startPlayLogic();
                RxUtil.create(new FileDeleteCallback(mTmpOutFilePath));
                mTmpOutFilePath = null;
                break;
        }
    }

    public void clickNext() {
        if (!TextUtils.isEmpty(mTmpOutFilePath)) {
            VideoPreviewActivity.start(mContext, mTmpOutFilePath);
        } else {
            ToastUtils.showShort(R.string.no_edit_tip);
        }
    }

    /**
     * The cut rectangle is turned into fractions of the overlay's size, and those fractions are
     * scaled by the video's pixel size, so the crop does not depend on on-screen scaling. Example:
     * overlay 1000x500, cut (250,100)-(750,400), video 1920x1080. The fractions are 0.25 to 0.75
     * and 0.2 to 0.8, giving x 480, y 216, width 960 and height 648. The int casts truncate.
     */
    private Rect getCropValueInfo() {
        CutView cutView = mVideoEditActivity.mCutView;
        float[] cutArr = cutView.getCutArr();
        float x1 = cutArr[0], y1 = cutArr[1], x2 = cutArr[2], y2 = cutArr[3];
        int viewW = cutView.getRectWidth();
        int viewH = cutView.getRectHeight();
        float rx1 = x1 / viewW;
        float ry1 = y1 / viewH;
        float rx2 = x2 / viewW;
        float ry2 = y2 / viewH;

        int crW = (int) ((rx2 - rx1) * mVideoEditActivity.mVideoView.getCurrentVideoWidth());
        int crH = (int) ((ry2 - ry1) * mVideoEditActivity.mVideoView.getCurrentVideoHeight());
        int crX = (int) (rx1 * mVideoEditActivity.mVideoView.getCurrentVideoWidth());
        int crY = (int) (ry1 * mVideoEditActivity.mVideoView.getCurrentVideoHeight());

        return new Rect(crX, crY, crW, crH);
    }

    private void cropVideo() {
        // Only one crop per session: the user must restore before cropping again, so each crop
        // always starts from the main video.
        if (!TextUtils.isEmpty(mTmpOutFilePath)) {
            ToastUtils.showShort(R.string.cr_already_cropped_tip);
            return;
        }

        // The dialog starts at "0%"; later progress updates come through EditProgressRelay.
        showDialog(getString(R.string.cr_crop_doing, "0%"));
        Rect cropInfo = getCropValueInfo();
        MainThreadPoster poster = MainThreadHolder.mainPoster;
        String videoPath = mVideoEditActivity.getMainVideoPath();
        VideoProcessListener listener = new VideoProcessListener(this, 0);
        // Rect holds width, height, x, y in right, bottom, left, top
        EpVideo video = new EpVideo(videoPath);
        video.crop(cropInfo.right, cropInfo.bottom, cropInfo.left, cropInfo.top);
        // The output path is generated from the source path by WorkPathUtil. The relay is given
        // the same path, so the listener gets the finished file.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), new EditProgressRelay(3, poster, listener, outPath));
    }
}
