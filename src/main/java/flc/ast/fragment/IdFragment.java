/*
 * Home page for the ID photo and visa features, routing clicks on seven entry views through
 * onClickCallback. The camera entry asks for the camera permission, and the four photo entries ask
 * for the image/video permission. Each of these passes this fragment to a permission callback. The
 * two visa entries open the visa list directly and differ only in a boolean flag.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.VisaListActivity;
import flc.ast.databinding.FragmentIdBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class IdFragment extends BaseNoModelFragment<FragmentIdBinding> {

    @Override
    public void onClickCallback(View view) {
        // Only the ids registered in initView reach here; any other id matches no case and nothing
        // happens.
        switch (view.getId()) {
            case R.id.idCamera: {
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getString(R.string.camera_permission_tip_idphoto))
                        .callback(new CameraPermissionCallback(this)).request();
                break;
            }
            // The small and big visa entries call the same VisaListActivity.start and differ only
            // in the boolean, true for small and false for big.
            case R.id.visaSmall:
                VisaListActivity.start(mContext, true);
                break;
            case R.id.visaBig:
                VisaListActivity.start(mContext, false);
                break;
            // These four entries share one path, so they ask for the same permission, with the
            // same description and the same callback type.
            case R.id.idPhoto:
            case R.id.idStart:
            case R.id.idCreate:
            case R.id.idAlbum:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.album_permission_tip_idphoto))
                        .callback(new AlbumPermissionCallback(this)).request();
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Hands the two event containers to the stats proxy before any click listener is attached.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        // Every view registered here has a matching case in onClickCallback.
        mDataBinding.idCamera.setOnClickListener(this);
        mDataBinding.visaSmall.setOnClickListener(this);
        mDataBinding.visaBig.setOnClickListener(this);
        mDataBinding.idCreate.setOnClickListener(this);
        mDataBinding.idAlbum.setOnClickListener(this);
        mDataBinding.idStart.setOnClickListener(this);
        mDataBinding.idPhoto.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_id;
    }
}
