/*
 * Keeps the fragment only for its context and opens IdCameraActivity from onGranted.
 */
package flc.ast.fragment;

import flc.ast.activity.IdCameraActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once the camera is granted, the ID tab opens the ID camera.
 */
public class CameraPermissionCallback implements StkPermissionHelper.Callback {
    public final IdFragment fragment;

    public CameraPermissionCallback(IdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        IdCameraActivity.start(fragment.mContext);
    }
}
