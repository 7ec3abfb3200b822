/*
 * Lets the user pick a background colour for the video. They choose from a grid of fixed swatches
 * or, through swatch 0, from a custom ColorPicker. Each pick recolours the activity's flBg preview
 * container at once and is remembered in mNewColorValue. A colour from the picker is written back
 * by ColorConfirmClickListener through the static accessors. addVideoBgColor later hands that
 * colour and the player size to EpEditor.insertBgColor, which writes a new mp4 in a temp folder. A
 * FragmentPathHolder built with this fragment and the output path is passed as the callback.
 */
package flc.ast.fragment.video;

import pathholder.FragmentPathHolder;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.ui.ColorPicker;

import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.FragmentVideoBgBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;

public class VideoBgFragment extends BaseVideoEditFragment<FragmentVideoBgBinding> {
    private ColorAdapter mColorAdapter;
    private List<ColorBean> mColorBeanList;
    private String mNewColorValue;
    private ColorPicker mColorPicker;
    /**
     * Index of the swatch currently marked selected. The click handler clears this item before
     * marking the new one, so at most one swatch shows as selected.
     */
    private int tmpPos;

    // ColorConfirmClickListener reads the picker and writes the picked colour through these.
    public static ColorPicker getColorPicker(VideoBgFragment fragment) {
        return fragment.mColorPicker;
    }

    public static void setNewColorValue(VideoBgFragment fragment, String newColorValue) {
        fragment.mNewColorValue = newColorValue;
    }

    public static VideoBgFragment newInstance() {
        return new VideoBgFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_bg;
    }

    @Override
    public void initView() {
        mColorPicker = new ColorPicker(getActivity(), 0xff, 0, 0);
        mColorBeanList = new ArrayList<>();
        tmpPos = 0;
        // Until a swatch is tapped, the background is the black the frame starts with.
        mNewColorValue = "#000000";
        // Eight columns, so the sixteen swatches below fill two rows.
        mDataBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 8));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recycleView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    private void getColorData() {
        // Entry 0 is never applied as a colour: tapping position 0 opens the custom picker
        // instead. Black therefore appears twice, and only entry 1 actually sets black.
        mColorBeanList.add(new ColorBean("#000000"));
        mColorBeanList.add(new ColorBean("#000000"));
        mColorBeanList.add(new ColorBean("#FFFFFF"));
        mColorBeanList.add(new ColorBean("#E12D2D"));
        mColorBeanList.add(new ColorBean("#FFA8A8"));
        mColorBeanList.add(new ColorBean("#FFB652"));
        mColorBeanList.add(new ColorBean("#FFF62C"));
        mColorBeanList.add(new ColorBean("#79BA56"));
        mColorBeanList.add(new ColorBean("#35B9B0"));
        mColorBeanList.add(new ColorBean("#3F68BC"));
        mColorBeanList.add(new ColorBean("#9F45F1"));
        mColorBeanList.add(new ColorBean("#E85C90"));
        mColorBeanList.add(new ColorBean("#FFEDB3"));
        mColorBeanList.add(new ColorBean("#B2D7FF"));
        mColorBeanList.add(new ColorBean("#B3C3FF"));
        mColorBeanList.add(new ColorBean("#FFB3B3"));
        mColorAdapter.setList(mColorBeanList);
    }

    @Override
    public void initData() {
        getColorData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // tmpPos starts at 0 and no swatch is pre-selected, so the first tap clears an item that
        // was already unselected.
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();

        if (position == 0) {
            mColorPicker.show();
            TextView textView = mColorPicker.findViewById(R.id.yes);
            // A fresh listener replaces the confirm button's click listener every time the picker
            // opens. The return leaves the background and mNewColorValue unchanged until that
            // confirm runs.
            textView.setOnClickListener(new ColorConfirmClickListener(this, 0));
            return;
        }
        mVideoEditActivity.flBg.setBackgroundColor(Color.parseColor(mColorAdapter.getItem(position).getColor()));
        mNewColorValue = mColorAdapter.getItem(position).getColor();
    }


    public void addVideoBgColor() {
        //准备好存放合成之后的视频
        String tmpOutFilePath = FileUtil.generateFilePath("/picTempFolder", ".mp4");
        showDialog(getString(R.string.vidicon_editing));
        //原视频路径
        String videoPath = mVideoEditActivity.getMainVideoPath();
        //播放控件的宽
        int videoWidth = mVideoEditActivity.mVideoView.getMeasuredWidth();
        //播放控件的高
        int videoHeight = mVideoEditActivity.mVideoView.getMeasuredHeight();
        // Masking drops the alpha byte and the loop pads to six hex digits, because toHexString
        // omits leading zeros. Example: "#0000FF" parses to 0xFF0000FF, masks to 0xFF, gives "ff",
        // and pads to "0000ff", so the colour sent is "#0000ff".
        int backgroundColor = Color.parseColor(mNewColorValue);
        String hex = Integer.toHexString(backgroundColor & 0x00FFFFFF);
        while (hex.length() < 6) {
            hex = "0" + hex;
        }
        String color = "#" + hex;
        EpEditor.insertBgColor(videoPath, videoWidth, videoHeight, color, tmpOutFilePath, new FragmentPathHolder(this, tmpOutFilePath, 0x11, false));
    }
}
