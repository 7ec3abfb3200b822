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
     * Shared by all instances and filled once when the class loads. Each ratio is the first number
     * divided by the second, so "3:4" gives 0.75 and "2:1" gives 2.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    static {
        // The first entry carries -1 instead of a real ratio, and that value is passed as-is to
        // setRatioCropRect.
        dataList.add(new RatioItem("无", -1f, 2131231011));
        dataList.add(new RatioItem("1:1", 1f, 2131231001));
        dataList.add(new RatioItem("1:2", 0.5f, 2131231002));
        dataList.add(new RatioItem("1:3", 1f / 3, 2131231003));
        dataList.add(new RatioItem("2:3", 2f / 3, 2131231005));
        dataList.add(new RatioItem("3:4", 3f / 4, 2131231008));

        dataList.add(new RatioItem("2:1", 2f, 2131231004));
        dataList.add(new RatioItem("3:1", 3f, 2131231006));
        dataList.add(new RatioItem("3:2", 1.5f, 2131231007));
        dataList.add(new RatioItem("4:3", 4f / 3, 2131231009));

    }

    @Override
    public void initData() {
        // Relies on initView having already set mImgPath.
        mDataBinding.imageTouchView.setImageBitmap(ImageUtils.getBitmap(mImgPath));
        mDataBinding.imageTouchView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        // Scaling is turned off, so the bitmap rectangle used for cropping keeps the fit-to-screen
        // layout.
        mDataBinding.imageTouchView.setScaleEnabled(false);
        // Posted to the view's queue rather than run now, so it runs after the current work on the
        // UI thread.
        mDataBinding.imageTouchView.post(new UiUpdateRunnable(this, 1));
    }

    @Override
    public void initView() {
        mImgPath = getArguments().getString("path");

        // The ratio choices scroll horizontally.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mCropAdapter = new CropAdapter();
        mDataBinding.recyclerView.setAdapter(mCropAdapter);
        mCropAdapter.setOnItemClickListener(this);
        mCropAdapter.setList(dataList);
    }

    @Override
    public int onCreate() {
        return 2131558534;
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selected index is stored on the adapter, and a full refresh redraws the old and new
        // selection.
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
     * Static accessor for the crop callback, which cannot reach the private path field directly.
     */
    public static String getImgPath(CropFragment fragment) {
        return fragment.mImgPath;
    }

    /**
     * 剪切图片
     */
    public void applyCropImage() {
        // The progress dialog is shown before the background crop task starts.
        showDialog(getString(2131886359));
        RxUtil.create(new CropCallback(this));
    }
}
