/*
 * Lets the user put a text sticker on the video. The sticker is the activity's shared
 * TextStickerView, which this fragment makes visible and starts in black. The confirm image hides
 * the soft keyboard and copies the typed text onto the sticker. Swatch taps recolour the text
 * directly, or open a ColorPicker whose confirm is handled by ColorConfirmClickListener.
 * applyTextVideo pauses playback, hides the sticker's help box and starts FontDrawCallback in the
 * background. FontDrawCallback reads the sticker, the picker and the video size captured in
 * initData through the static getters.
 */
package flc.ast.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.ui.ColorPicker;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.FragmentVideoFontBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoFontFragment extends BaseVideoEditFragment<FragmentVideoFontBinding> {
    private ColorAdapter mColorAdapter;
    private List<ColorBean> mColorBeanList;
    private ColorPicker mColorPicker;
    /**
     * Starts at 1, the second black swatch, which matches the black text colour set in initData.
     * Swatch 0 opens the custom picker and is never a direct colour.
     */
    private int tmpPos;
    /**
     * Captured once in initData from the player's current video size, then read by
     * FontDrawCallback through the getters.
     */
    private int videoHeight;
    private int videoWidth;
    private TextStickerView mTextStickerView;
    private InputMethodManager imm;

    // ColorConfirmClickListener and FontDrawCallback reach the private state through these.
    public static TextStickerView getTextStickerView(VideoFontFragment fragment) {
        return fragment.mTextStickerView;
    }

    public static ColorPicker getColorPicker(VideoFontFragment fragment) {
        return fragment.mColorPicker;
    }

    public static int getVideoWidth(VideoFontFragment fragment) {
        return fragment.videoWidth;
    }

    public static int getVideoHeight(VideoFontFragment fragment) {
        return fragment.videoHeight;
    }

    public static VideoFontFragment newInstance() {
        return new VideoFontFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_font;
    }

    @Override
    public void initView() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The sticker view belongs to the activity layout. This fragment only shows it and
        // configures it, so its text and colour are shared with anything else that uses it.
        mTextStickerView = mVideoEditActivity.mTextStickerView;
        mColorPicker = new ColorPicker(getActivity(), 0xff, 0, 0);
        mColorBeanList = new ArrayList<>();
        tmpPos = 1;
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    private void getColorData() {
        mColorBeanList.add(new ColorBean("#000000"));
        mColorBeanList.add(new ColorBean("#000000"));
        mColorBeanList.add(new ColorBean("#FFFFFF"));
        mColorBeanList.add(new ColorBean("#E12D2D"));
        mColorBeanList.add(new ColorBean("#FFA8A8"));
        mColorBeanList.add(new ColorBean("#FFB652"));
        mColorBeanList.add(new ColorBean("#FFF62C"));
        mColorBeanList.add(new ColorBean("#79BA56"));

        // Selection is marked before the list is handed to the adapter, so the first draw already
        // shows swatch 1 as selected.
        mColorBeanList.get(tmpPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
    }

    @Override
    public void initData() {
        getColorData();
        videoHeight = mVideoEditActivity.mVideoView.getCurrentVideoHeight();
        videoWidth = mVideoEditActivity.mVideoView.getCurrentVideoWidth();
        mTextStickerView.setVisibility(View.VISIBLE);
        mTextStickerView.setTextColor(Color.parseColor("#000000"));
        // The confirm click listener is attached only in initData, after the sticker has been
        // prepared.
        mDataBinding.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageView) {
            //隐藏虚拟键盘
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View focusView = window.getCurrentFocus();
                    // hideSoftInputFromWindow needs a window token. When nothing has focus, a
                    // zero-size EditText tagged "keyboardTagView" is found or added once to the
                    // decor view and focused, so a token is available.
                    if (focusView == null) {
                        View decorView = window.getDecorView();
                        focusView = decorView.findViewWithTag("keyboardTagView");
                        if (focusView == null) {
                            focusView = new EditText(window.getContext());
                            focusView.setTag("keyboardTagView");
                            ((ViewGroup) decorView).addView(focusView, 0, 0);
                        }
                        focusView.requestFocus();
                    }
                    InputMethodManager inputManager = (InputMethodManager) Utils.getApp()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    }
                }
            }
            // Empty input only shows a toast and leaves the sticker's current text as it was; the
            // keyboard has already been hidden either way.
            if (TextUtils.isEmpty(mDataBinding.editText.getText().toString())) {
                ToastUtils.showShort(R.string.vf_enter_content);
                return;
            }
            mTextStickerView.setText(mDataBinding.editText.getText().toString());
        }
    }

    /**
     * The result is just imm.isActive(), which reports whether some view is active in the input
     * method; it does not directly check that the keyboard is on screen.
     */
    public boolean isInputMethodShow() {
        //记录软键盘显示状态 true为显示
        boolean soft = imm.isActive();
        if (soft) {
            return true;//已经显示
        }
        return false;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();
        // Position 0 opens the picker with a fresh confirm listener. Any other position applies
        // that swatch's "#RRGGBB" colour to the sticker text right away.
        if (position == 0) {
            mColorPicker.show();
            TextView textView = mColorPicker.findViewById(R.id.yes);
            textView.setOnClickListener(new ColorConfirmClickListener(this, 1));
        } else {
            mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).getColor()));
        }
    }

    public void applyTextVideo() {
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        showDialog(getString(R.string.vf_insert_text_doing) + "0%");
        // The help box is turned off before FontDrawCallback is started on the background worker.
        mTextStickerView.setShowHelpBox(false);
        RxUtil.create(new FontDrawCallback(this));
    }
}
