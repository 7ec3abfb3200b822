/*
 * Takes a list of image paths through the arguments, shows them in a two-column grid with the
 * fragment as click listener, and passes the fragment to GridSaveCallback through RxUtil for
 * saving.
 */
package flc.ast.fragment.pic;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import flc.ast.R;
import flc.ast.adapter.GridAdapter;
import flc.ast.databinding.FragmentGridBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the given image paths in a two-column grid. Saving is handed to GridSaveCallback.
 */
public class GridFragment extends BaseNoModelFragment<FragmentGridBinding> {
    private GridAdapter mGridAdapter;
    private List<String> mPathList;

    public static GridFragment newInstance(List<String> pathList) {
        GridFragment fragment = new GridFragment();
        Bundle args = new Bundle();
        // The cast needs pathList to really be an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putStringArrayList("data", (ArrayList<String>) pathList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_grid;
    }

    @Override
    public void initView() {
        // Reads the list that newInstance stored under "data"; the adapter gets this list before
        // it is attached to the RecyclerView.
        mPathList = getArguments().getStringArrayList("data");
        mDataBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGridAdapter = new GridAdapter();
        mGridAdapter.setList(mPathList);
        mDataBinding.recycleView.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Only hands the fragment to GridSaveCallback; no dialog is shown here and nothing waits for
     * the task.
     */
    public void saveImg() {
        RxUtil.create(new GridSaveCallback(this));
    }
}
