/*
 * Routes CameraView callbacks to static helpers of whichever camera activity owns this listener,
 * choosing by mode: 2 goes to the beauty camera and any other value to the ID camera. A taken
 * picture goes through toBitmap back into onBitmapReady on this same object, which saves it and
 * starts the next screen, so one object serves as both camera listener and bitmap callback.
 */
package com.stark.camera.kit.base;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;

import editor.EditType;
import flc.ast.activity.BeautyCameraActivity;
import flc.ast.activity.IdCameraActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.PicPreviewActivity;

import stark.common.basic.utils.FileUtil;

/**
 * Camera events of the two camera screens: mode 2 is BeautyCameraActivity, mode 3
 * IdCameraActivity. A taken picture is saved as a temp JPEG and handed on: the beauty camera's to
 * the preview, the ID camera's to the ID-photo editor.
 */
public class CameraEventListener extends CameraListener implements BitmapCallback {
    /**
     * Held as Object and cast per mode, so the mode passed in must match the activity's real class
     * or the cast throws ClassCastException.
     */
    public final Object activity;
    public final int mode;

    public CameraEventListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCameraOpened(@NonNull CameraOptions options) {
        if (mode == 2) {
            BeautyCameraActivity.onCameraOpened((BeautyCameraActivity) activity, options);
        } else {
            IdCameraActivity.onCameraOpened((IdCameraActivity) activity, options);
        }
    }

    @Override
    public void onCameraClosed() {
        if (mode == 2) {
            BeautyCameraActivity.clearCameraOptions((BeautyCameraActivity) activity);
        } else {
            IdCameraActivity.clearCameraOptions((IdCameraActivity) activity);
        }
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        // Decoding applies the picture's rotation; the bitmap comes back on the main thread.
        result.toBitmap(this);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A picture that could not be decoded or saved is dropped, and the camera stays open.
        if (bitmap == null) return;
        String path = FileUtil.generateFilePath("/picTempFolder", ".jpg");
        if (!ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) return;
        if (mode == 2) {
            // The activity is cast to Context to start the next screen, so it must still be a live
            // activity when the bitmap arrives.
            PicPreviewActivity.start((Context) activity, path);
        } else {
            PicEditActivity.start((Context) activity, path, EditType.PIC_ID_PHOTO);
        }
    }
}
