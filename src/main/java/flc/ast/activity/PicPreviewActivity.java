/*
 * Shows one image from the "path" extra, loaded with Glide, and offers a save button that hands a
 * SaveImageTask built from this activity to RxUtil. The two start overloads differ only in the
 * "type" flag, which is read into mHasId. Static getters expose that flag and the path to code
 * outside the class. Leaving the screen deletes the picTempFolder directory under the app's
 * internal files path.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicPreviewBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {

    /**
     * From the "type" extra; false when the one-argument start was used, since no "type" is put
     * then.
     */
    private boolean mHasId;
    private String mImgPath;

    /**
     * Both getters take the activity as a parameter and return its private field as it is at call
     * time.
     */
    public static boolean getHasId(PicPreviewActivity activity) {
        return activity.mHasId;
    }

    public static String getImgPath(PicPreviewActivity activity) {
        return activity.mImgPath;
    }

    private void saveImg() {
        RxUtil.create(new SaveImageTask(this));
    }

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PicPreviewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getStartEvent1(this.mDataBinding.layout);
        this.mImgPath = getIntent().getStringExtra("path");
        this.mHasId = getIntent().getBooleanExtra("type", false);
        Glide.with(this.mContext).load(this.mImgPath).into(this.mDataBinding.ivPreview);
        this.mDataBinding.tvSaveImg.setOnClickListener(this);
        this.mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Only the save button acts here; the back button is handled in onClick.
        if (id == R.id.tvSaveImg) {
            saveImg();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, after super.onDestroy(), against the picTempFolder directory
        // under the same base directory that FileUtil.generateFilePath writes into.
        FileUtils.delete(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/picTempFolder"));
    }

    /**
     * Same as the other start, plus the "type" flag that initView reads into mHasId.
     */
    public static void start(Context context, String path, boolean hasId) {
        Intent intent = IntentUtil.getIntent(context, PicPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", hasId);
        context.startActivity(intent);
    }
}
