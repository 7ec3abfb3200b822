package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.VisaListActivity;
import flc.ast.databinding.FragmentIdBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class IdFragment extends BaseNoModelFragment<FragmentIdBinding> {

    @Override
    public void onClickCallback(View view) {
        // Every id handled here must also have its click listener registered in initView, or its
        // case is never reached.
        switch (view.getId()) {
            case 2131362377: {
                // The camera path runs only after the CAMERA permission request and goes through
                // CameraPermissionCallback.
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getString(2131886140))
                        .callback(new CameraPermissionCallback(this)).request();
                break;
            }
            case 2131362361:
                // The boolean passed to start is the only thing that separates these two entry
                // points.
                VisaListActivity.start(mContext, true);
                break;
            case 2131362363:
                VisaListActivity.start(mContext, false);
                break;
            case 2131363137:
            // These four ids share one path: image/video access permission followed by
            // AlbumPermissionCallback.
            case 2131363144:
            case 2131363148:
            case 2131363156:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(2131886612))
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
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        // Registers the seven views whose ids onClickCallback switches on.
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
        return 2131558547;
    }
}
