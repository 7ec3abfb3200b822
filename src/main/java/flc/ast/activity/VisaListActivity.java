/*
 * Lists ID photo size specs read from the asset idPhoto.json, which is parsed as a list of
 * ClassifyBean groups. The boolean "type" extra picks both the title and the group shown: group 1
 * for visas, group 0 otherwise. A failure to read the asset leaves the list empty. Tapping any
 * item starts a storage permission request whose outcome PermissionCallback handles.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VisaListAdapter;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ActivityVisaListBinding;

import java.io.IOException;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VisaListActivity extends BaseAc<ActivityVisaListBinding> {

    private VisaListAdapter visaListAdapter;
    /**
     * getData reads this flag to choose the group, so it must be set before getData runs.
     */
    private boolean hasVisaType;

    public static void start(Context context, boolean hasVisaType) {
        Intent intent = IntentUtil.getIntent(context, VisaListActivity.class);
        // Stored under "type", the key initView reads.
        intent.putExtra("type", hasVisaType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        // A missing extra counts as false, giving the "others" title and group 0.
        hasVisaType = getIntent().getBooleanExtra("type", false);
        mDataBinding.titleText.setText(getString(hasVisaType ? R.string.visa : R.string.others));
        mDataBinding.imageView.setOnClickListener(this);

        visaListAdapter = new VisaListAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(visaListAdapter);
        // Item taps go to this activity, which handles them in onItemClickCallback.
        visaListAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        // Example: start(context, true) shows group 1 under the visa title; start(context, false)
        // shows group 0.
        int groupIndex = hasVisaType ? 1 : 0;
        List<ClassifyBean> classifyBeanList;
        try {
            // Reads the whole asset into one string before Gson parses it as a list.
            String jsonData = IOUtil.readStream2Str(mContext.getAssets().open("idPhoto.json"));
            classifyBeanList = GsonUtils.fromJson(jsonData, new TypeToken<List<ClassifyBean>>() {
            }.getType());
            // The parsed list is checked for emptiness before indexing into it.
            if (!CollectionUtils.isEmpty(classifyBeanList)) {
                visaListAdapter.setList(classifyBeanList.get(groupIndex).getIdPhotos());
            }
        } catch (IOException e) {
            // Clearing the adapter means a missing or unreadable asset shows an empty list instead
            // of crashing.
            visaListAdapter.setList(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.external_storage_permission_tip_idphoto))
            .callback(new PermissionCallback(this)).request();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_visa_list;
    }
}
