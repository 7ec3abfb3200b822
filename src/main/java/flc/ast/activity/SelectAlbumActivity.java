/*
 * Lets the user pick media from an album grid and opens the matching editor. The edit type comes
 * from a static field set by start, and the "changed" extra says whether a single pick goes to
 * VideoEditActivity or PicEditActivity. initData loads the album through LoadAlbumTask while a
 * loading dialog is shown. For the four puzzle types, taps toggle a multi-selection of up to nine
 * paths and confirm needs at least two. For other types, a tap moves a single check and confirm
 * needs one path.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import editor.EditType;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivitySelectAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class SelectAlbumActivity extends BaseAc<ActivitySelectAlbumBinding> {
    private AlbumAdapter albumAdapter;
    private boolean hasVideoType;
    /**
     * Checked paths in tap order, used only by puzzle types; onItemClickCallback holds it to at
     * most nine.
     */
    private List<String> mPathList;
    /**
     * Stays null until the first tap in single mode, which is what makes confirm show
     * select_one_tip.
     */
    private String mSelectPath;
    /**
     * Position of the single check. It starts at 0, so the first tap in single mode clears item 0
     * before checking the tapped item.
     */
    private int mSelIndex;

    /**
     * Kept only in this static field; start does not put it in the Intent.
     */
    private static EditType sEnterType;

    public static AlbumAdapter getAlbumAdapter(SelectAlbumActivity activity) {
        return activity.albumAdapter;
    }

    public static boolean getHasVideoType(SelectAlbumActivity activity) {
        return activity.hasVideoType;
    }

    /**
     * These four types select the multi-select branch in both click handlers.
     */
    private boolean hasPuzzleType() {
        return sEnterType == EditType.PIC_PUZZLE_FREEDOM
                || sEnterType == EditType.PIC_PUZZLE_HORIZON
                || sEnterType == EditType.PIC_PUZZLE_STRANGLE || sEnterType == EditType.PIC_PUZZLE_VERTICAL;
    }

    public static void start(Context context, EditType editType, boolean hasVideoType) {
        Intent intent = IntentUtil.getIntent(context, SelectAlbumActivity.class);
        sEnterType = editType;
        intent.putExtra("changed", hasVideoType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getStartEvent1(this.mDataBinding.layout);
        mPathList = new ArrayList<>();
        this.mSelIndex = 0;
        this.hasVideoType = getIntent().getBooleanExtra("changed", false);
        this.mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(this.mContext, 4));
        AlbumAdapter adapter = new AlbumAdapter();
        this.albumAdapter = adapter;
        this.mDataBinding.rvAlbum.setAdapter(adapter);
        this.albumAdapter.setOnItemClickListener(this);
        this.mDataBinding.tvConfirm.setOnClickListener(this);
        this.mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getAlbumData();
    }

    private void getAlbumData() {
        showDialog(getString(R.string.loading_album));
        RxUtil.create(new LoadAlbumTask(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_album;
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvConfirm) {
            if (!hasPuzzleType()) {
                if (!TextUtils.isEmpty(this.mSelectPath)) {
                    if (this.hasVideoType) {
                        VideoEditActivity.start(this.mContext, this.mSelectPath, sEnterType);
                    } else {
                        PicEditActivity.start(this.mContext, this.mSelectPath, sEnterType);
                    }
                } else {
                    ToastUtils.showShort(R.string.select_one_tip);
                }
            } else if (!CollectionUtils.isEmpty(this.mPathList)) {
                if (!CollectionUtils.isEmpty(this.mPathList) && this.mPathList.size() >= 2) {
                    PicEditActivity.startArr(this.mContext, this.mPathList, sEnterType);
                    return;
                }
                ToastUtils.showShort(R.string.select_at_least_two_tip);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AlbumAdapter) {
            if (hasPuzzleType()) {
                SelectMediaEntity item = this.albumAdapter.getItem(position);
                // Toggles by the item's checked flag. The path is removed by value, so the list
                // keeps the tap order of the paths that remain.
                if (item.isChecked()) {
                    item.setChecked(false);
                    this.mPathList.remove(item.getPath());
                } else if (this.mPathList.size() == 9) {
                    ToastUtils.showShort(getString(R.string.select_max_tip, 9));
                    return;
                } else {
                    item.setChecked(true);
                    this.mPathList.add(item.getPath());
                }
                this.albumAdapter.notifyItemChanged(position);
                return;
            }
            this.albumAdapter.getItem(this.mSelIndex).setChecked(false);
            this.albumAdapter.getItem(position).setChecked(true);
            // Refreshes the whole grid, which redraws both the old and the new checked rows.
            this.albumAdapter.notifyDataSetChanged();
            this.mSelIndex = position;
            this.mSelectPath = this.albumAdapter.getItem(position).getPath();
        }
    }

    @Override
    public void onClick(View view) {
        if (!FastClickUtil.isFastClick()) {
            int id = view.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }
}
