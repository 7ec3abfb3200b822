/*
 * Applies one FFmpeg video filter at a time to the main video and lets the user preview the
 * result. A horizontal list shows the filter entries. Tapping one pauses playback and renders the
 * main video through EpVideo.addFilter into a new file. Progress is relayed on the main thread to
 * VideoProcessListener, which writes the output back through setFilterPath. Tapping entry 0
 * reloads the original in the player instead. applyFilterVideo opens the preview only when
 * mFilterPath names a file other than the main video.
 */
package flc.ast.fragment.video;

import listeners.EditProgressRelay;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.databinding.MainThreadHolder;

import video.MainThreadPoster;

import flc.ast.R;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.VideoFilterBean;
import flc.ast.databinding.FragmentVideoFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;

public class VideoFilterFragment extends BaseVideoEditFragment<FragmentVideoFilterBinding> {
    private VideoFilterAdapter mVideoFilterAdapter;
    private List<VideoFilterBean> mVideoFilterBeanList;
    /**
     * Holds one of three states: empty before any choice, the main video path after choosing entry
     * 0, or a filtered output path written by VideoProcessListener.
     */
    private String mFilterPath;
    private int tmpPos;

    // VideoProcessListener records the filtered output here for applyFilterVideo.
    public static void setFilterPath(VideoFilterFragment fragment, String filterPath) {
        fragment.mFilterPath = filterPath;
    }

    public static VideoFilterFragment newInstance() {
        return new VideoFilterFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_filter;
    }

    @Override
    public void initView() {
        mVideoFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        mFilterPath = "";
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoFilterAdapter = new VideoFilterAdapter();
        mDataBinding.recyclerView.setAdapter(mVideoFilterAdapter);
        mVideoFilterAdapter.setOnItemClickListener(this);
    }

    private void getFilterData() {
        String[] colorNameList = getResources().getStringArray(R.array.array_filter_name);
        // Each entry pairs a filter expression in FFmpeg filter syntax, passed as-is to
        // EpVideo.addFilter, with a display name and a colour. Entry 0 has an empty filter and
        // stands for the original video.
        mVideoFilterBeanList.add(new VideoFilterBean("", colorNameList[0], "#00000000"));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv='u=128:v=128'", colorNameList[1], "#323333"));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv='y=2*val'", colorNameList[3], "#C376F3"));
        mVideoFilterBeanList.add(new VideoFilterBean("gblur=sigma=2:steps=1:planes=1:sigmaV=1", colorNameList[4], "#6F7171"));
        mVideoFilterBeanList.add(new VideoFilterBean("unsharp", colorNameList[5], "#505151"));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv=y=gammaval(0.5)", colorNameList[6], "#999999"));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv=y='bitand(val, 128+64+32)'", colorNameList[7], "#513232"));
        mVideoFilterBeanList.add(new VideoFilterBean("hue='h=60:s=-3'", colorNameList[8], "#787A7A"));
        mVideoFilterBeanList.add(new VideoFilterBean("drawgrid=w=iw/3:h=ih/3:t=2:c=white@0.5", colorNameList[9], "#5000FF00"));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv=y=negval", colorNameList[10], "#500000FF"));

        mVideoFilterAdapter.setList(mVideoFilterBeanList);
        if (mVideoFilterAdapter != null) {
            // After the list is set, item tmpPos (0) is deselected and the selection resets to 0,
            // so no entry shows as selected at first.
            mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mVideoFilterAdapter.notifyDataSetChanged();
        }
        // Reloading the list also forgets any earlier filtered output.
        mFilterPath = "";
    }

    @Override
    public void initData() {
        getFilterData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
        mVideoFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mVideoFilterAdapter.notifyDataSetChanged();
        if (position != 0) {
            // Playback is paused while a new file is rendered.
            if (mVideoEditActivity.mVideoView.isInPlayingState()) {
                mVideoEditActivity.mVideoView.onVideoPause();
            }
            showDialog(getString(R.string.vf_add_filter_doing) + "0%");
            MainThreadPoster poster = MainThreadHolder.mainPoster;
            String videoPath = mVideoEditActivity.getMainVideoPath();
            String filter = mVideoFilterAdapter.getItem(position).getFilter();
            VideoProcessListener listener = new VideoProcessListener(this, 1);
            // Every render starts from the main video path, so choosing another filter replaces
            // the previous effect rather than stacking on it.
            EpVideo video = new EpVideo(videoPath);
            video.addFilter(filter);
            String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
            EpEditor.exec(video, new EpEditor.OutputOption(outPath), new EditProgressRelay(3, poster, listener, outPath));
        } else {
            // Back on the original, so confirm finds no filtered copy to preview.
            mFilterPath = mVideoEditActivity.getMainVideoPath();
            mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainVideoPath(), true, "");
            mVideoEditActivity.mVideoView.startPlayLogic();
            // setUp is called here with true, unlike the crop restore, and playback is moved to 1
            // ms.
            mVideoEditActivity.mVideoView.seekTo(1);
        }
    }

    public void applyFilterVideo() {
        // Both the empty state and the "original chosen" state are rejected, so only a real
        // filtered output reaches the preview.
        if (TextUtils.isEmpty(mFilterPath) || mFilterPath.equals(mVideoEditActivity.getMainVideoPath())) {
            ToastUtils.showShort(R.string.vf_no_filter_tip);
        } else {
            VideoPreviewActivity.start(mContext, mFilterPath);
        }
    }
}
