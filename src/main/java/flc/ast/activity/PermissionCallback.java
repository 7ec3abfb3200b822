/*
 * Opens the picture album for the ID-photo editor from the preset list once the helper reports the
 * permission granted.
 */
package flc.ast.activity;

import editor.EditType;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once media access is granted on the preset list, the album opens for the ID-photo editor.
 */
public class PermissionCallback implements StkPermissionHelper.Callback {
    public final VisaListActivity activity;

    public PermissionCallback(VisaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // The false flag makes the album list pictures rather than videos.
        SelectAlbumActivity.start(activity.mContext, EditType.PIC_ID_PHOTO, false);
    }
}
