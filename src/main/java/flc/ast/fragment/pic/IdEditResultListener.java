package flc.ast.fragment.pic;

import android.graphics.Bitmap;

import stark.common.basic.utils.RxUtil;

import g3.a_2;

/**
 * Routes a g3.a_2 result into the IdEdit fragment.
 */
public final class IdEditResultListener implements a_2 {

    public final IdEditFragment fragment;

    public IdEditResultListener(IdEditFragment idEditFragment) {
        this.fragment = idEditFragment;
    }

    @Override // g3.a_2
    public final void onResult(boolean success, String info, Object datas) {
        Bitmap result = (Bitmap) datas;
        // A non-null bitmap goes to IdEditImageLoader, which closes the dialog itself. A null
        // bitmap closes it here and reports the failure.
        if (result != null) {
            RxUtil.create(new IdEditImageLoader(this, result));
            return;
        }
        this.fragment.dismissDialog();
        IdEditFragment.onLoadFailed(this.fragment);
    }
}
