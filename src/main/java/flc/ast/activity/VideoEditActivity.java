/*
 * Plays one video in a looping GSY player and adds a single editing fragment, chosen by an
 * EditType, in flContainer. start puts the path and type in the Intent and the static field.
 * initView reads them back, wires the player and assigns the public view fields. It then calls
 * getCurrentFragment, which sets the title and shows the overlay for that mode. In crop mode a
 * layout listener keeps the cut view in step with the player. The confirm button calls the apply
 * method of the fragment that matches the type. The lifecycle methods pause, restart and release
 * the player, and a play error shows a toast and leaves.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import editor.EditType;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoEditBinding;
import flc.ast.fragment.video.CutViewLayoutListener;
import flc.ast.fragment.video.VideoBgFragment;
import flc.ast.fragment.video.VideoCropFragment;
import flc.ast.fragment.video.VideoFilterFragment;
import flc.ast.fragment.video.VideoFontFragment;
import flc.ast.fragment.video.VideoSpeedFragment;
import flc.ast.fragment.video.VideoStickerFragment;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.view.CutView;

public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> implements VideoAllCallBack {
    /**
     * Public references to binding views, assigned in initView and null before it; other classes
     * can reach the player, overlays and background frame through them.
     */
    public FrameLayout flBg;
    /**
     * Set by start, which also puts it in the Intent; initView reads it back from there, so an
     * editor the system starts again after its process was gone keeps its type.
     * getCurrentFragment and onClickCallback both read it.
     */
    private static EditType editType;
    /**
     * mCutView, mStickerView and mTextStickerView point to the overlay views that
     * getCurrentFragment makes visible only in VIDEO_CROP, VIDEO_STICKER and VIDEO_TEXT mode
     * respectively.
     */
    public CutView mCutView;
    private String mEditVideoPath;
    public StickerView mStickerView;
    public TextStickerView mTextStickerView;
    public StandardGSYVideoPlayer mVideoView;
    /**
     * True only when getCurrentFragment took the VIDEO_CROP branch. initView resets it to false
     * first and reads it afterwards to decide on the layout listener.
     */
    public boolean showCutView;

    private Fragment getCurrentFragment() {
        // Video editors. Each overlay view (cutView, stickerView,
        // textStickerView) is made visible only for its own mode. Any other type returns null.
        switch (editType) {
            // Crop is the only mode that sets showCutView, which is what makes initView attach
            // CutViewLayoutListener.
            case VIDEO_CROP:
                showCutView = true;
                mDataBinding.tvTitle.setText(getString(R.string.title_crop));
                mDataBinding.cutView.setVisibility(View.VISIBLE);
                return VideoCropFragment.newInstance();
            case VIDEO_BG:
                mDataBinding.tvTitle.setText(getString(R.string.title_video_bg));
                return VideoBgFragment.newInstance();
            case VIDEO_STICKER:
                mDataBinding.tvTitle.setText(getString(R.string.title_sticker));
                mDataBinding.stickerView.setVisibility(View.VISIBLE);
                return VideoStickerFragment.newInstance();
            case VIDEO_TEXT:
                mDataBinding.tvTitle.setText(getString(R.string.title_text));
                mDataBinding.textStickerView.setVisibility(View.VISIBLE);
                return VideoFontFragment.newInstance();
            case VIDEO_FILTER:
                mDataBinding.tvTitle.setText(getString(R.string.title_filter));
                return VideoFilterFragment.newInstance();
            case VIDEO_SPEED:
                mDataBinding.tvTitle.setText(getString(R.string.title_speed));
                return VideoSpeedFragment.newInstance();
        }
        return null;
    }

    /**
     * Path and type go into the Intent as "path" and "editType"; the static field is also set,
     * before the activity starts.
     */
    public static void start(Context context, String path, EditType editType) {
        Intent intent = IntentUtil.getIntent(context, VideoEditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("editType", editType);
        VideoEditActivity.editType = editType;
        context.startActivity(intent);
    }

    /**
     * Returns the path read from the "path" extra in initView; null if called before initView.
     */
    public String getMainVideoPath() {
        return mEditVideoPath;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.layout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirmP.setOnClickListener(this);
        // Reset before getCurrentFragment runs, so only a crop fragment chosen in this pass turns
        // it on.
        showCutView = false;
        mEditVideoPath = getIntent().getStringExtra("path");
        // Must be read before getCurrentFragment below, which switches on it.
        editType = (EditType) getIntent().getSerializableExtra("editType");
        // The fields are assigned before the fragment is added, so they are already set when the
        // fragment is added.
        mVideoView = mDataBinding.videoPlayer;
        mStickerView = mDataBinding.stickerView;
        mTextStickerView = mDataBinding.textStickerView;
        mCutView = mDataBinding.cutView;
        flBg = mDataBinding.flBg;
        mVideoView.setUp(mEditVideoPath, true, "");
        mDataBinding.videoPlayer.seekTo(1);
        // The player's own back and fullscreen buttons are hidden; the activity's ivBack handles
        // leaving.
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Looping is set before startPlayLogic, and the callback that handles onPlayError is
        // registered right after it.
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.startPlayLogic();
        mDataBinding.videoPlayer.setVideoAllCallBack(this);
        // getCurrentFragment also sets the title and overlay visibility as a side effect of
        // choosing the fragment.
        FragmentUtils.add(getSupportFragmentManager(), getCurrentFragment(), R.id.flContainer);
        // Only crop mode has a VideoCropFragment in flContainer; its overlay follows the player's size.
        if (showCutView) mVideoView.addOnLayoutChangeListener(new CutViewLayoutListener((VideoCropFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)));
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    /**
     * Of the VideoAllCallBack methods, only onPlayError does anything; all the others have empty
     * bodies.
     */
    @Override
    public void onPrepared(String s, Object... objArr) {
    }

    @Override
    public void onClickStartIcon(String s, Object... objArr) {
    }

    @Override
    public void onClickStartError(String s, Object... objArr) {
    }

    @Override
    public void onClickStop(String s, Object... objArr) {
    }

    @Override
    public void onClickStopFullscreen(String s, Object... objArr) {
    }

    @Override
    public void onClickResume(String s, Object... objArr) {
    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objArr) {
    }

    @Override
    public void onClickSeekbar(String s, Object... objArr) {
    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objArr) {
    }

    @Override
    public void onAutoComplete(String s, Object... objArr) {
    }

    @Override
    public void onEnterFullscreen(String s, Object... objArr) {
    }

    @Override
    public void onQuitFullscreen(String s, Object... objArr) {
    }

    @Override
    public void onQuitSmallWidget(String s, Object... objArr) {
    }

    @Override
    public void onEnterSmallWidget(String s, Object... objArr) {
    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objArr) {
    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objArr) {
    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objArr) {
    }

    @Override
    public void onPlayError(String s, Object... objArr) {
        // Shows video_play_failed and closes the editor by the same path as the back button.
        ToastUtils.showShort(getString(R.string.video_play_failed));
        onBackPressed();
    }

    @Override
    public void onClickStartThumb(String s, Object... objArr) {
    }

    @Override
    public void onClickBlank(String s, Object... objArr) {
    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objArr) {
    }

    @Override
    public void onComplete(String s, Object... objArr) {
    }

    @Override
    public void onStartPrepared(String s, Object... objArr) {
    }

    @Override
    public void onClick(View view) {
        // Quick repeated taps are dropped; ivBack leaves and any other view goes to the base
        // class.
        if (!FastClickUtil.isFastClick()) {
            int id = view.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvConfirmP) {
            // These types must match the ones in getCurrentFragment. A mismatch makes the cast
            // throw ClassCastException. Picture types do nothing on confirm.
            if (editType == EditType.VIDEO_CROP) {
                ((VideoCropFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).clickNext();
            } else if (editType == EditType.VIDEO_TEXT) {
                ((VideoFontFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).applyTextVideo();
            } else if (editType == EditType.VIDEO_BG) {
                ((VideoBgFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).addVideoBgColor();
            } else if (editType == EditType.VIDEO_SPEED) {
                ((VideoSpeedFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).applySpeedVideo();
            } else if (editType == EditType.VIDEO_STICKER) {
                ((VideoStickerFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).applyStickerVideo();
            } else if (editType == EditType.VIDEO_FILTER) {
                ((VideoFilterFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).applyFilterVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mVideoView is null until initView assigns it, so each lifecycle call checks it first.
        if (mVideoView != null) {
            mVideoView.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            // Starts playback again after onPause paused it.
            mVideoView.startPlayLogic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Frees the player when the activity is destroyed, after the base class's onDestroy.
            mVideoView.release();
        }
    }
}
