/*
 * Lets the user pick a playback speed from five presets and previews it live on the shared player.
 * On apply, it re-encodes the main video at the chosen speed. Progress and the result come back
 * through VideoProcessListener with action 2, which opens the preview screen on success.
 */
package flc.ast.fragment.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.FragmentVideoSpeedBinding;
import provider.VideoEditorProvider;

import java.util.ArrayList;
import java.util.List;

public class VideoSpeedFragment extends BaseVideoEditFragment<FragmentVideoSpeedBinding> {

    private SpeedAdapter speedAdapter;

    public static VideoSpeedFragment newInstance() {
        return new VideoSpeedFragment();
    }

    public void applySpeedVideo() {
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        showDialog(getString(R.string.video_speed_processing) + "0%");
        // Reads the adapter's selectedPosition, so that must index one of the five rows; the speed
        // goes to the editor as a float, such as 1.5 for "1.5x".
        VideoEditorProvider.editor.changeSpeed(mVideoEditActivity.getMainVideoPath(), speedAdapter.getItem(speedAdapter.selectedPosition).getSpeedValue(), new VideoProcessListener(this, 2));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_speed;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        speedAdapter = new SpeedAdapter();
        mDataBinding.recycleView.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(this);
        speedAdapter.setList(getSpeedData());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stores the choice before redrawing every row so the rows reflect the new selection. It
        // then changes only the player's rate and restarts playback; no file is written until
        // applySpeedVideo.
        speedAdapter.selectedPosition = position;
        speedAdapter.notifyDataSetChanged();

        mVideoEditActivity.mVideoView.setSpeed(speedAdapter.getItem(position).getSpeedValue());
        mVideoEditActivity.mVideoView.startPlayLogic();
    }

    /**
     * Labels and values are kept in step by hand, from 0.5 up to 2.0.
     */
    private List<SpeedBean> getSpeedData() {
        List<SpeedBean> speedBeanList = new ArrayList<>();
        speedBeanList.add(new SpeedBean("0.5x", 0.5f));
        speedBeanList.add(new SpeedBean("0.75x", 0.75f));
        speedBeanList.add(new SpeedBean("1.0x", 1.0f));
        speedBeanList.add(new SpeedBean("1.5x", 1.5f));
        speedBeanList.add(new SpeedBean("2x", 2.0f));
        return speedBeanList;
    }
}
