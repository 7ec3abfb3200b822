/*
 * Holds the fragment only to borrow its context; onGranted opens the album and does nothing else.
 */
package flc.ast.fragment;

import editor.EditType;
import flc.ast.activity.SelectAlbumActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once media access is granted, the ID tab opens the album (pictures, one at a time) for the
 * ID-photo editor.
 */
public class AlbumPermissionCallback implements StkPermissionHelper.Callback {
    public final IdFragment fragment;

    public AlbumPermissionCallback(IdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        // The false flag makes the album list pictures rather than videos.
        SelectAlbumActivity.start(fragment.mContext, EditType.PIC_ID_PHOTO, false);
    }
}
