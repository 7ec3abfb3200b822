/*
 * Plays a video file, whose path arrives as the "path" extra, in a looping preview with the
 * player's back and fullscreen buttons hidden. A tap on tvSaveImg reaches onClickCallback, which
 * passes the activity to SaveVideoTask; that task can read the path through getEditVideoPath. Of
 * the player callbacks, only onPlayError acts: it shows a toast and closes the screen. onPause
 * pauses playback. onDestroy releases the player and deletes the file, so the path is only usable
 * while this activity is alive.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> implements VideoAllCallBack {

    /**
     * Set once in initView from the intent. It is played, exposed through getEditVideoPath and
     * deleted in onDestroy; it is null if the extra was absent.
     */
    private String mEditVideoPath;
    /**
     * Stays null until initView runs, which is why onPause and onDestroy check it before use.
     */
    public StandardGSYVideoPlayer mVideoView;

    private void saveVideo() {
        // The save work is handed to SaveVideoTask, which receives this activity. Nothing here
        // waits for it to finish.
        RxUtil.create(new SaveVideoTask(this));
    }

    /**
     * Stores the path under "path", the same key initView reads back.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, VideoPreviewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.layout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSaveImg.setOnClickListener(this);

        mEditVideoPath = getIntent().getStringExtra("path");
        mVideoView = mDataBinding.videoPlayer;
        // The title is empty; the player is set up with the path before any seek or start call.
        mDataBinding.videoPlayer.setUp(mEditVideoPath, true, "");
        mDataBinding.videoPlayer.seekTo(1);
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // With looping on, onAutoComplete and onComplete have nothing to handle, and both stay
        // empty.
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.startPlayLogic();
        // Registering this activity is what lets onPlayError close the screen; the other callbacks
        // are deliberately empty.
        mDataBinding.videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped, so the back action is not
        // run twice.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                // Every id other than the back image goes to the base class handling, including
                // tvSaveImg.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Only tvSaveImg is acted on here; any other id is ignored.
        if (id == R.id.tvSaveImg) {
            saveVideo();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A file that cannot be played leaves nothing to preview, so the user is told and the
        // screen closes.
        ToastUtils.showShort(getString(R.string.video_play_failed));
        onBackPressed();
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public int onCreate() {
        // The layout holding videoPlayer, ivBack, tvSaveImg and layout, which initView binds to.
        return R.layout.activity_video_preview;
    }

    @Override
    public void onDestroy() {
        // The player is released after the base teardown, and the file at mEditVideoPath is deleted
        // as the last step.
        super.onDestroy();

        if (mVideoView != null) {
            mVideoView.release();
        }

        FileUtils.delete(mEditVideoPath);
    }

    @Override
    public void onPause() {
        // Pauses the video so it does not keep playing while the screen is in the background.
        super.onPause();

        if (mVideoView != null) {
            mVideoView.onVideoPause();
        }
    }

    /**
     * Static accessor for a given activity's path, readable by code outside the class, such as the
     * save task this activity creates.
     */
    public static String getEditVideoPath(VideoPreviewActivity videoPreviewActivity) {
        return videoPreviewActivity.mEditVideoPath;
    }
}
