/*
 * Shows the picture from the path argument next to a horizontal strip of ten sticker drawables;
 * tapping one decodes it and adds it to the sticker view. initData relies on the list and adapter
 * that initView creates, so it must run after initView. saveImg turns off the sticker view's help
 * tools and starts StickerImageSaver.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import model.StickerBean;

import flc.ast.R;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.databinding.FragmentStickerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * 贴纸
 */
public class StickerFragment extends BaseNoModelFragment<FragmentStickerBinding> {

    private String mPicPath;
    private PicStickerAdapter mStickerAdapter;
    private List<StickerBean> mStickerBeans;

    @Override
    public int onCreate() {
        return R.layout.fragment_sticker;
    }

    private void getStickerData() {
        // Clearing first makes repeat calls give the same ten items instead of duplicates.
        mStickerBeans.clear();
        mStickerBeans.add(new StickerBean(R.drawable.t10));
        mStickerBeans.add(new StickerBean(R.drawable.t28));
        mStickerBeans.add(new StickerBean(R.drawable.t31));
        mStickerBeans.add(new StickerBean(R.drawable.t32));
        mStickerBeans.add(new StickerBean(R.drawable.t34));
        mStickerBeans.add(new StickerBean(R.drawable.t35));
        mStickerBeans.add(new StickerBean(R.drawable.t36));
        mStickerBeans.add(new StickerBean(R.drawable.t8));
        mStickerBeans.add(new StickerBean(R.drawable.t9));
        mStickerBeans.add(new StickerBean(R.drawable.t17));
        mStickerAdapter.setList(mStickerBeans);
    }

    public static StickerFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        StickerFragment fragment = new StickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        getStickerData();
        // Glide loads the picture asynchronously, apart from the sticker list.
        Glide.with(this).load(mPicPath).into(mDataBinding.imageView);
    }

    @Override
    public void initView() {
        mPicPath = getArguments().getString("path");
        mStickerBeans = new ArrayList<>();
        mStickerAdapter = new PicStickerAdapter();
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.recycleView.setAdapter(mStickerAdapter);
        // The fragment itself is the click listener, and taps reach onItemClickCallback.
        mStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StickerBean stickerBean = mStickerAdapter.getItem(position);
        // Each tap decodes a new bitmap, so picking the same sticker twice adds two separate
        // bitmaps.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerBean.drawableId);
        mDataBinding.stickerView.addBitmap(bitmap);
    }

    public void saveImg() {
        showDialog(getString(R.string.saving));
        // The help tools are switched off before the saver starts, and nothing in this class
        // switches them back on.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        RxUtil.create(new StickerImageSaver(this));
    }
}
