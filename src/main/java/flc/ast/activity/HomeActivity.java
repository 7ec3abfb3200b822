/*
 * Builds the home screen: the ID tab fragment fills the container, and a row of text entries is
 * made from the home_entries labels. Each entry carries its index as a tag, so one click path
 * serves them all. onClick drops repeated taps before the base class handles the view.
 * onClickCallback then turns the index into an EditType or the beauty camera, and each opens only
 * after its permission is granted.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import editor.EditType;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.IdFragment;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The launcher. It hosts the ID tab and gives an entry to each editor and to the beauty camera,
 * since nothing else starts those.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // commitNow runs the replacement at once instead of queueing it, so the fragment is
        // attached by the time initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, new IdFragment()).commitNow();
        // Entry i starts EditType i; the one after the last type is the beauty camera.
        String[] labels = getResources().getStringArray(R.array.home_entries);
        // The padding is a quarter of the platform's app icon size, so a 48 px icon gives 12 px on
        // every side.
        int padding = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 4;
        for (int i = 0; i < labels.length; i++) {
            TextView entry = new TextView(this);
            entry.setText(labels[i]);
            entry.setPadding(padding, padding, padding, padding);
            // The tag is the only link between an entry and what it opens; onClickCallback reads
            // it back as an int.
            entry.setTag(i);
            entry.setOnClickListener(this);
            mDataBinding.llEntries.addView(entry);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // A second tap within FastClickUtil's interval is dropped here, so one entry cannot open
        // its screen twice.
        if (FastClickUtil.isFastClick()) return;
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        int index = (int) v.getTag();
        // Example: with four EditType values, indices 0 to 3 open editors and index 4 opens the
        // camera; any larger index also lands on the camera.
        if (index < EditType.values().length) {
            EditType editType = EditType.values()[index];
            // The album lists videos for the video editors, which come first.
            boolean video = editType.ordinal() <= EditType.VIDEO_FILTER.ordinal();
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(video ? R.string.album_permission_tip_video : R.string.album_permission_tip_picture))
                    .callback(() -> SelectAlbumActivity.start(mContext, editType, video)).request();
        } else {
            StkPermissionHelper.permission("android.permission.CAMERA")
                    .reqPermissionDesc(getString(R.string.camera_permission_tip_beauty))
                    .callback(() -> BeautyCameraActivity.start(mContext)).request();
        }
    }
}
