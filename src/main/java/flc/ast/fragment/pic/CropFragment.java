/*
 * Crop screen for one picture. The image is shown scaled to fit with zoom turned off, and a
 * horizontal list offers fixed aspect ratios; picking one resets the crop frame to that ratio.
 * applyCropImage shows a progress dialog and passes this fragment to a background crop task, with
 * getImgPath exposing the source path.
 */
package flc.ast.fragment.pic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.model.RatioItem;

import imagezoom.DisplayType;

import flc.ast.R;
import flc.ast.adapter.CropAdapter;
import flc.ast.databinding.FragmentCropBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class CropFragment extends BaseNoModelFragment<FragmentCropBinding> {
    private String mImgPath;
    private CropAdapter mCropAdapter;
    /**
     * Shared by every instance and filled once, when the class loads. Each ratio is width over
     * height, so "3:4" is 0.75 and "2:1" is 2; the first entry carries -1 in place of a ratio.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    static {
        dataList.add(new RatioItem("无", -1f, R.drawable.crop_ratio_none));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.crop_ratio_1_1));
        dataList.add(new RatioItem("1:2", 0.5f, R.drawable.crop_ratio_1_2));
        dataList.add(new RatioItem("1:3", 1f / 3, R.drawable.crop_ratio_1_3));
        dataList.add(new RatioItem("2:3", 2f / 3, R.drawable.crop_ratio_2_3));
        dataList.add(new RatioItem("3:4", 3f / 4, R.drawable.crop_ratio_3_4));

        dataList.add(new RatioItem("2:1", 2f, R.drawable.crop_ratio_2_1));
        dataList.add(new RatioItem("3:1", 3f, R.drawable.crop_ratio_3_1));
        dataList.add(new RatioItem("3:2", 1.5f, R.drawable.crop_ratio_3_2));
        dataList.add(new RatioItem("4:3", 4f / 3, R.drawable.crop_ratio_4_3));

    }

    @Override
    public void initData() {
        // Uses mImgPath, which initView assigns, so initView must have run before this.
        mDataBinding.imageTouchView.setImageBitmap(ImageUtils.getBitmap(mImgPath));
        mDataBinding.imageTouchView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageTouchView.setScaleEnabled(false);
        // Queued with View.post, so it runs later on the UI thread rather than during this setup.
        mDataBinding.imageTouchView.post(new UiUpdateRunnable(this, 1));
    }

    @Override
    public void initView() {
        mImgPath = getArguments().getString("path");

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mCropAdapter = new CropAdapter();
        mDataBinding.recyclerView.setAdapter(mCropAdapter);
        // The fragment itself handles item clicks, through onItemClickCallback.
        mCropAdapter.setOnItemClickListener(this);
        mCropAdapter.setList(dataList);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_crop;
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stores the choice on the adapter and refreshes every row, so the previously selected row
        // is redrawn too.
        mCropAdapter.selectedPosition = position;
        mCropAdapter.notifyDataSetChanged();
        //以位图实际矩形作为裁剪框的参考区域
        mDataBinding.cropView.setRatioCropRect(mDataBinding.imageTouchView.getBitmapRect(), mCropAdapter.getItem(position).getRatio());
    }

    public static CropFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        CropFragment fragment = new CropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A static accessor for the crop task, which receives this fragment rather than the path.
     */
    public static String getImgPath(CropFragment fragment) {
        return fragment.mImgPath;
    }

    /**
     * 剪切图片
     */
    public void applyCropImage() {
        // The dialog is shown before the task starts, and the task receives this fragment.
        showDialog(getString(R.string.processing));
        RxUtil.create(new CropCallback(this));
    }
}
