/*
 * Opens one picture editor, chosen by an EditType, in the flContainer frame. Callers go through
 * start with one image path or startArr with a list of paths, and both store the type in the
 * Intent and in a static field. initView reads the type and extras back, picks a single-image or
 * multi-image fragment by whether the "data" list is present, sets the title and adds the fragment
 * to flContainer. The confirm button reaches clickSave through onClickCallback, which looks the
 * fragment up again in flContainer and calls its save method. So the type that chose the fragment
 * must also choose the cast.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import editor.EditType;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicEditBinding;
import flc.ast.fragment.pic.BeautyFragment;
import flc.ast.fragment.pic.ColorAdjustFragment;
import flc.ast.fragment.pic.CropFragment;
import flc.ast.fragment.pic.FilterFragment;
import flc.ast.fragment.pic.GridFragment;
import flc.ast.fragment.pic.IdEditFragment;
import flc.ast.fragment.pic.LongFragment;
import flc.ast.fragment.pic.PuzzleFragment;
import flc.ast.fragment.pic.RotateFragment;
import flc.ast.fragment.pic.StickerFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class PicEditActivity extends BaseAc<ActivityPicEditBinding> {

    /**
     * Set by start and startArr, which also put it in the Intent; initView reads it back from
     * there, so an editor the system starts again after its process was gone keeps its type.
     */
    private static EditType editType;

    /**
     * Runs only when tvConfirmP is tapped, via onClickCallback. It never builds a fragment; it
     * only acts on the one initView added.
     */
    private void clickSave() {
        // Each case casts the fragment in flContainer to the class that getShowFragment or
        // showPuzzleFragment added for the same type. The switches here and there must stay in
        // step, or the cast throws ClassCastException. Types not listed do nothing on save.
        switch (editType) {
            case PIC_ID_PHOTO:
                ((IdEditFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).clickNext();
                break;
            case PIC_FILTER:
                ((FilterFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).saveImg();
                break;
            case PIC_BEAUTY:
                ((BeautyFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).saveImg();
                break;
            case PIC_ROTATE:
                ((RotateFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).saveRotateImage();
                break;
            case PIC_COLOR_ADJUST:
                ((ColorAdjustFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).saveImg();
                break;
            case PIC_CROP:
                ((CropFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).applyCropImage();
                break;
            case PIC_STICKER:
                ((StickerFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).saveImg();
                break;
            // Both types show a LongFragment, which differs only by the flag given to
            // newInstance, so they share one save call.
            case PIC_PUZZLE_HORIZON:
            case PIC_PUZZLE_VERTICAL:
                ((LongFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).clickSave();
                break;
            case PIC_PUZZLE_FREEDOM:
                ((PuzzleFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).save();
                break;
            case PIC_PUZZLE_STRANGLE:
                ((GridFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).saveImg();
                break;
        }
    }

    /**
     * Single-image editors. Each case also sets the title. Any other type
     * returns null and leaves the title unchanged.
     */
    private Fragment getShowFragment(String str) {
        Fragment fragment = null;
        // Reads the static editType, so it must run after initView has set it from the Intent; str
        // is passed on unchanged to the chosen fragment's newInstance.
        switch (editType) {
            case PIC_CROP:
                fragment = CropFragment.newInstance(str);
                mDataBinding.tvTitle.setText(R.string.title_crop);
                break;
            case PIC_FILTER:
                fragment = FilterFragment.newInstance(str);
                mDataBinding.tvTitle.setText(R.string.title_filter);
                break;
            case PIC_ROTATE:
                fragment = RotateFragment.newInstance(str);
                mDataBinding.tvTitle.setText(getString(R.string.title_rotate));
                break;
            case PIC_STICKER:
                fragment = StickerFragment.newInstance(str);
                mDataBinding.tvTitle.setText(R.string.title_sticker);
                break;
            case PIC_ID_PHOTO:
                fragment = IdEditFragment.newInstance(str);
                mDataBinding.tvTitle.setText(R.string.title_id_photo);
                break;
            case PIC_BEAUTY:
                fragment = BeautyFragment.newInstance(str);
                mDataBinding.tvTitle.setText(R.string.title_beauty);
                break;
            case PIC_COLOR_ADJUST:
                fragment = ColorAdjustFragment.newInstance(str);
                mDataBinding.tvTitle.setText(R.string.title_color_adjust);
                break;
        }
        return fragment;
    }

    /**
     * Multi-image editors. The horizontal and vertical puzzles both build a LongFragment and
     * differ only in the boolean passed to it. Any other type returns null.
     */
    private Fragment showPuzzleFragment(List<String> list) {
        Fragment fragment = null;
        switch (editType) {
            case PIC_PUZZLE_HORIZON:
                mDataBinding.tvTitle.setText(R.string.title_horizontal_stitch);
                // false goes with PIC_PUZZLE_HORIZON and true with PIC_PUZZLE_VERTICAL; clickSave
                // treats both the same.
                fragment = LongFragment.newInstance(list, false);
                break;
            case PIC_PUZZLE_VERTICAL:
                mDataBinding.tvTitle.setText(R.string.title_vertical_stitch);
                fragment = LongFragment.newInstance(list, true);
                break;
            case PIC_PUZZLE_STRANGLE:
                mDataBinding.tvTitle.setText(R.string.title_grid);
                fragment = GridFragment.newInstance(list);
                break;
            case PIC_PUZZLE_FREEDOM:
                mDataBinding.tvTitle.setText(R.string.title_puzzle);
                fragment = PuzzleFragment.newInstance(list);
                break;
        }
        return fragment;
    }

    /**
     * The path and the edit type go into the Intent.
     */
    public static void start(Context context, String path, EditType editType) {
        Intent intent = IntentUtil.getIntent(context, PicEditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("editType", editType);
        PicEditActivity.editType = editType;
        context.startActivity(intent);
    }

    /**
     * Multi-image form of start: the paths go under "data" and no "path" is put, which is what
     * makes initView take the showPuzzleFragment branch.
     */
    public static void startArr(Context context, List<String> list, EditType editType) {
        Intent intent = IntentUtil.getIntent(context, PicEditActivity.class);
        // The raw cast needs a list that is an ArrayList at run time; any other List type throws
        // ClassCastException here, before the activity starts.
        intent.putStringArrayListExtra("data", (ArrayList) list);
        intent.putExtra("editType", editType);
        PicEditActivity.editType = editType;
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.layout);
        this.mDataBinding.ivBack.setOnClickListener(this);
        this.mDataBinding.tvConfirmP.setOnClickListener(this);
        // Overwrites the static value with the Intent copy before either fragment builder reads
        // it.
        editType = (EditType) getIntent().getSerializableExtra("editType");
        String path = getIntent().getStringExtra("path");
        ArrayList<String> paths = getIntent().getStringArrayListExtra("data");
        // The branch depends on the "data" extra, not on the type. Example: startArr(ctx, [a, b],
        // PIC_PUZZLE_VERTICAL) leaves path null and paths non-null, so showPuzzleFragment returns
        // LongFragment.newInstance([a, b], true) and the title becomes title_vertical_stitch. A
        // single-image type sent through startArr would get null from showPuzzleFragment.
        Fragment fragment = paths == null ? getShowFragment(path) : showPuzzleFragment(paths);
        // clickSave finds the fragment by this same container id, so the two must match.
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.flContainer);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        // The layout behind ActivityPicEditBinding; flContainer, tvTitle, ivBack and tvConfirmP
        // must all exist in it.
        return R.layout.activity_pic_edit;
    }

    @Override
    public void onClick(View view) {
        // A tap that FastClickUtil reports as too quick after the last one is dropped. Otherwise
        // ivBack leaves the editor and any other view is passed to the base class.
        if (!FastClickUtil.isFastClick()) {
            int id = view.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Only tvConfirmP triggers a save; any other id is ignored here.
        if (id == R.id.tvConfirmP) {
            clickSave();
        }
    }
}
