/*
 * Offers ten preset stickers and adds each tapped one to the sticker view owned by the edit
 * activity. On apply, it hands off to StickerDrawCallback, which burns the sticker into the main
 * video. The static accessors let that callback read the sticker view and the selected drawable,
 * and store the item and rotation it uses for the export.
 */
package flc.ast.fragment.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerView;

import flc.ast.R;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.databinding.FragmentVideoStickerBinding;
import model.StickerBean;
import sticker.StickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoStickerFragment extends BaseVideoEditFragment<FragmentVideoStickerBinding> {

    private PicStickerAdapter mVideoStickerAdapter;
    private StickerView mStickerView;
    /**
     * Holds the drawable id of the most recent tap; it is null until the first tap, and
     * applyStickerVideo refuses null or 0.
     */
    private Integer selectStickerIcon;
    private List<StickerBean> mStickerBeanList;

    /**
     * Set by StickerDrawCallback while walking the sticker view's items, then read back to place
     * the overlay.
     */
    private StickerItem item;
    private float rotateAngle;

    public static StickerItem getItem(VideoStickerFragment fragment) {
        return fragment.item;
    }

    public static StickerView getStickerView(VideoStickerFragment fragment) {
        return fragment.mStickerView;
    }

    public static float getRotateAngle(VideoStickerFragment fragment) {
        return fragment.rotateAngle;
    }

    public static Integer getSelectStickerIcon(VideoStickerFragment fragment) {
        return fragment.selectStickerIcon;
    }

    public static void setItem(VideoStickerFragment fragment, StickerItem item) {
        fragment.item = item;
    }

    public static void setRotateAngle(VideoStickerFragment fragment, float rotateAngle) {
        fragment.rotateAngle = rotateAngle;
    }

    public static String getDrawableUrlFor(VideoStickerFragment fragment, Context context, int drawableId) {
        return fragment.getDrawableUrl(context, drawableId);
    }

    public static VideoStickerFragment newInstance() {
        return new VideoStickerFragment();
    }

    public void applyStickerVideo() {
        // Stops before any work if nothing has been picked, so StickerDrawCallback can unbox
        // selectStickerIcon without meeting a null.
        if (selectStickerIcon == null || selectStickerIcon == 0) {
            ToastUtils.showShort(R.string.video_sticker_tip);
            return;
        }
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        showDialog(getString(R.string.video_sticker_processing) + "0%");
        RxUtil.create(new StickerDrawCallback(this));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_sticker;
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoStickerAdapter = new PicStickerAdapter();
        mDataBinding.recyclerView.setAdapter(mVideoStickerAdapter);
        mVideoStickerAdapter.setOnItemClickListener(this);
        // The sticker view belongs to the activity, so stickers added here stay on screen over the
        // player and are the ones StickerDrawCallback reads.
        mStickerView = mVideoEditActivity.mStickerView;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StickerBean stickerBean = mVideoStickerAdapter.getItem(position);

        //显示在view
        selectStickerIcon = stickerBean.drawableId;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectStickerIcon);
        // Each tap adds another bitmap to the view rather than replacing the last one, while
        // selectStickerIcon keeps only the newest id.
        mStickerView.addBitmap(bitmap);
    }

    // Saves the drawable as a PNG in the app's files directory and returns its path
    private String getDrawableUrl(Context context, @DrawableRes int drawableId) {
        // The cast requires the drawable to be a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(drawableId)).getBitmap();
        // The name is the current time in milliseconds, so two calls within the same millisecond
        // get the same file.
        String fileName = System.currentTimeMillis() + ".png";
        String filePath = context.getFilesDir() + File.separator + fileName;
        try {
            OutputStream stream = new FileOutputStream(filePath);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            // The path is returned even when writing fails, so callers get the same string either
            // way.
            return filePath;
        }
    }

    private void getStickerData() {
        //sticker 生成相关
        mStickerBeanList = new ArrayList<>();
        mStickerBeanList.add(new StickerBean(R.drawable.t17));
        mStickerBeanList.add(new StickerBean(R.drawable.t28));
        mStickerBeanList.add(new StickerBean(R.drawable.t31));
        mStickerBeanList.add(new StickerBean(R.drawable.t32));
        mStickerBeanList.add(new StickerBean(R.drawable.t34));
        mStickerBeanList.add(new StickerBean(R.drawable.t35));
        mStickerBeanList.add(new StickerBean(R.drawable.t36));
        mStickerBeanList.add(new StickerBean(R.drawable.t8));
        mStickerBeanList.add(new StickerBean(R.drawable.t9));
        mStickerBeanList.add(new StickerBean(R.drawable.t10));
        // setList uses mVideoStickerAdapter, which initView creates, so initData must run after
        // initView.
        mVideoStickerAdapter.setList(mStickerBeanList);
    }


}
