/*
 * Passes a non-null Bitmap result to IdEditImageLoader for resizing and display. Any other result
 * closes the dialog and shows the error popup.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import stark.common.basic.utils.RxUtil;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Routes an IReqRetCallback result into the IdEdit fragment.
 */
public final class IdEditResultListener implements IReqRetCallback {

    public final IdEditFragment fragment;

    public IdEditResultListener(IdEditFragment idEditFragment) {
        this.fragment = idEditFragment;
    }

    @Override
    public final void onResult(boolean success, String info, Object datas) {
        // Only the nullness of the payload decides the path. The success and info arguments are
        // never read.
        Bitmap result = (Bitmap) datas;
        if (result != null) {
            RxUtil.create(new IdEditImageLoader(this, result));
            return;
        }
        this.fragment.dismissDialog();
        IdEditFragment.accessShowErrorPopup(this.fragment);
    }
}
