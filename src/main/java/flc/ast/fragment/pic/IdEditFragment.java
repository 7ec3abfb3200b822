/*
 * Builds an ID-style photo: the image at the given path is sent to a body segmentation API, and
 * the user then picks a background colour or a clothing overlay from one shared horizontal list.
 * Two toggle buttons switch between the colour and clothing panels, and in each panel a radio
 * group picks what the single RecyclerView shows: pure colours or gradients, man or woman
 * clothing. Clothing picks are added as bitmaps to photoEditView and colour picks set
 * previewImage's background. clickNext turns off photoEditView's helper tools and hands saving to
 * IdEditSaveCallback, and the helpers call back in through the static access methods.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.R;
import flc.ast.adapter.BgColorAdapter;
import flc.ast.adapter.ClothingAdapter;
import flc.ast.databinding.FragmentIdEditBinding;
import flc.ast.popup.ErrorPopup;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class IdEditFragment extends BaseNoModelFragment<FragmentIdEditBinding> {

    private String mImgPath;
    private ClothingAdapter clothingAdapter;//对应衣服选择
    private BgColorAdapter bgColorAdapter;//对应背景色


    public static IdEditFragment newInstance(String path) {
        IdEditFragment fragment = new IdEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_id_edit;
    }

    @Override
    public void initView() {
        // One RecyclerView serves both adapters; whichever show method ran last decides which
        // adapter is attached.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        bgColorAdapter = new BgColorAdapter();
        clothingAdapter = new ClothingAdapter();
        bgColorAdapter.setOnItemClickListener(this);
        clothingAdapter.setOnItemClickListener(this);
        mImgPath = getArguments().getString("path");
        mDataBinding.colorButton.setOnClickListener(this);
        mDataBinding.clothingButton.setOnClickListener(this);
        // Each group gets its own IdEditCheckedListener, told apart by the second argument: 0 for
        // colorGroup, 1 for clothingGroup.
        mDataBinding.colorGroup.setOnCheckedChangeListener(new IdEditCheckedListener(this, 0));
        mDataBinding.clothingGroup.setOnCheckedChangeListener(new IdEditCheckedListener(this, 1));
    }

    @Override
    public void initData() {
        //初始化显示
        clickColor();
        // The colour panel is set up before the segmentation request starts, so the list is
        // already filled when the loading dialog appears.
        getPersonPhoto();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.clothingButton:
                mDataBinding.colorButton.setSelected(false);
                mDataBinding.clothingButton.setSelected(true);
                mDataBinding.colorGroup.setVisibility(View.GONE);
                mDataBinding.clothingGroup.setVisibility(View.VISIBLE);
                // Any checked id other than manRadio, including -1 when nothing is checked, falls
                // back to the woman list.
                if (mDataBinding.clothingGroup.getCheckedRadioButtonId() == R.id.manRadio) {
                    showManList();
                } else {
                    showWomanList();
                }
                break;
            case R.id.colorButton:
                clickColor();
                break;
            default:
                break;
        }
    }

    private void clickColor() {
        mDataBinding.colorButton.setSelected(true);
        mDataBinding.clothingButton.setSelected(false);
        mDataBinding.colorGroup.setVisibility(View.VISIBLE);
        mDataBinding.clothingGroup.setVisibility(View.GONE);
        // Any checked id other than purRadio, including none, shows the gradient list.
        if (mDataBinding.colorGroup.getCheckedRadioButtonId() == R.id.purRadio) {
            showPurList();
        } else {
            showGradientList();
        }
    }

    private void showErrorPopup() {
        ErrorPopup popup = new ErrorPopup(mContext);
        // Tapping outside dismisses the popup; ErrorPopupCallback is built with this fragment to
        // receive the popup's callbacks.
        new XPopup.Builder(mContext).dismissOnTouchOutside(true).setPopupCallback(new ErrorPopupCallback(this)).asCustom(popup)
                .show();
    }

    /**
     * Each show method replaces the adapter's data and re-attaches it, which also takes
     * bgColorAdapter off the list if it was showing.
     */
    private void showManList() {
        clothingAdapter.setList(getManData());
        mDataBinding.recyclerView.setAdapter(clothingAdapter);
    }

    private void showWomanList() {
        clothingAdapter.setList(getWomanData());
        mDataBinding.recyclerView.setAdapter(clothingAdapter);
    }

    private void showPurList() {
        //选中纯色
        bgColorAdapter.colorMode = true;
        bgColorAdapter.setList(getPureColor());
        mDataBinding.recyclerView.setAdapter(bgColorAdapter);
    }

    private void showGradientList() {
        //选中渐变色
        bgColorAdapter.colorMode = false;
        bgColorAdapter.setList(getGradientColor());
        mDataBinding.recyclerView.setAdapter(bgColorAdapter);
    }

    private List<Integer> getManData() {
        List<Integer> resourceIds = new ArrayList<>();
        resourceIds.add(R.drawable.man_1);
        resourceIds.add(R.drawable.man_2);
        resourceIds.add(R.drawable.man_3);
        resourceIds.add(R.drawable.man_4);
        resourceIds.add(R.drawable.man_5);
        resourceIds.add(R.drawable.man_6);
        resourceIds.add(R.drawable.man_7);
        resourceIds.add(R.drawable.man_8);
        resourceIds.add(R.drawable.man_9);
        resourceIds.add(R.drawable.man_10);
        return resourceIds;
    }

    private List<Integer> getWomanData() {
        List<Integer> resourceIds = new ArrayList<>();
        resourceIds.add(R.drawable.woman_1);
        resourceIds.add(R.drawable.woman_2);
        resourceIds.add(R.drawable.woman_3);
        resourceIds.add(R.drawable.woman_4);
        resourceIds.add(R.drawable.woman_5);
        resourceIds.add(R.drawable.woman_6);
        resourceIds.add(R.drawable.woman_7);
        resourceIds.add(R.drawable.woman_8);
        resourceIds.add(R.drawable.woman_9);
        resourceIds.add(R.drawable.woman_10);
        return resourceIds;
    }

    private List<Integer> getPureColor() {
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FE0000"));
        colors.add(Color.parseColor("#FFFFFF"));
        colors.add(Color.parseColor("#599EFE"));//淡蓝色
        colors.add(Color.parseColor("#20537D"));
        return colors;
    }

    private List<Integer> getGradientColor() {
        List<Integer> colors = new ArrayList<>();
        colors.add(R.drawable.shape_gradient_1);
        colors.add(R.drawable.shape_gradient_2);
        colors.add(R.drawable.shape_yellow);
        return colors;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if (baseQuickAdapter instanceof ClothingAdapter) {
            clothingAdapter.selectedPosition = position;
            clothingAdapter.notifyDataSetChanged();
            // The item is a drawable id from getManData or getWomanData; decodeResource turns it
            // into a new bitmap on every click, which is then passed to addBitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), clothingAdapter.getItem(position));
            mDataBinding.photoEditView.addBitmap(bitmap);
        } else if (baseQuickAdapter instanceof BgColorAdapter) {
            bgColorAdapter.selectedPosition = position;
            bgColorAdapter.notifyDataSetChanged();
            if (bgColorAdapter.colorMode) {
                //纯色
                mDataBinding.previewImage.setBackgroundResource(0);
                mDataBinding.previewImage.setBackgroundColor(bgColorAdapter.getItem(position));
            } else {
                // A transparent colour lets only the gradient drawable show.
                mDataBinding.previewImage.setBackgroundColor(Color.TRANSPARENT);
                mDataBinding.previewImage.setBackgroundResource(bgColorAdapter.getItem(position));
            }
        }
    }

    private void getPersonPhoto() {
        // Runs once, from initData, after the colour panel is set up.
        showDialog(getString(R.string.get_body_part));
        // The bitmap is decoded on the calling thread. IdEditResultListener receives the
        // segmentation result.
        Bitmap bmp = ImageUtils.getBitmap(mImgPath);
        ApiManager.humanApi().hmBodySegBmp(this, bmp, new IdEditResultListener(this));
    }

    public void clickNext() {
        // The helper tools are switched off on the calling thread before the save task is handed
        // to RxUtil.
        mDataBinding.photoEditView.setShowHelpToolFlag(false);
        RxUtil.create(new IdEditSaveCallback(this));
    }

    // Accessors used by the helper listeners and tasks in this package
    public static BgColorAdapter getBgColorAdapter(IdEditFragment fragment) {
        return fragment.bgColorAdapter;
    }

    public static void accessShowErrorPopup(IdEditFragment fragment) {
        fragment.showErrorPopup();
    }

    public static void accessShowGradientList(IdEditFragment fragment) {
        fragment.showGradientList();
    }

    public static void accessShowManList(IdEditFragment fragment) {
        fragment.showManList();
    }

    public static void accessShowPurList(IdEditFragment fragment) {
        fragment.showPurList();
    }

    public static void accessShowWomanList(IdEditFragment fragment) {
        fragment.showWomanList();
    }
}
