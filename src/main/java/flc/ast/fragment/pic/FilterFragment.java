/*
 * Shows one image, read from the path in the arguments, and lets the user pick a colour filter
 * from a horizontal list. initView loads the image into both the preview and mFilterBitmap.
 * Clicking item 0 resets both from the path, and any other item shows a loading dialog and passes
 * the position to FilterApplyCallback through RxUtil. saveImg passes the fragment to
 * FilterSaveCallback. Those helpers reach mImgPath and mFilterBitmap only through the static
 * accessors at the end of the class.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import filter.PicFilterItem;
import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.FragmentFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * Previews one image under a row of colour filters. The path comes from the arguments.
 * mFilterBitmap holds the last filtered result, or the picture as loaded when no filter is chosen.
 */
public class FilterFragment extends BaseNoModelFragment<FragmentFilterBinding> {

    private String mImgPath;
    private Bitmap mFilterBitmap;

    private FilterAdapter mFilterAdapter;

    /**
     * Stores the path under the key "path", which initView reads back through getArguments(), so
     * the arguments must be set before the view is created.
     */
    public static FilterFragment newInstance(String path) {
        FilterFragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_filter;
    }

    @Override
    public void initView() {
        mImgPath = getArguments().getString("path");
        mFilterAdapter = new FilterAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        // Clicks arrive in onItemClickCallback below, which the fragment overrides from its base
        // class.
        mFilterAdapter.setOnItemClickListener(this);
        mFilterAdapter.setList(getFilters());
        mDataBinding.imageView.setImageBitmap(ImageUtils.getBitmap(mImgPath));
        // mFilterBitmap starts as the unfiltered picture, matching list entry 0, which
        // onItemClickCallback treats as no filter.
        mFilterBitmap = ImageUtils.getBitmap(mImgPath);
    }

    @Override
    public void initData() {

    }

    /**
     * Builds twelve entries by pairing filterName[0] to filterName[11] with one fixed colour
     * string each, so the name array resource must hold at least twelve names or indexing throws
     * ArrayIndexOutOfBoundsException; entry 0 must stay first because position 0 means no filter.
     */
    private List<PicFilterItem> getFilters() {
        String[] filterName = getResources().getStringArray(R.array.filter_name);
        ArrayList<PicFilterItem> filters = new ArrayList<>();
        filters.add(new PicFilterItem(filterName[0], "#00000000"));
        filters.add(new PicFilterItem(filterName[1], "#323333"));
        filters.add(new PicFilterItem(filterName[2], "#C376F3"));
        filters.add(new PicFilterItem(filterName[3], "#6F7171"));
        filters.add(new PicFilterItem(filterName[4], "#505151"));
        filters.add(new PicFilterItem(filterName[5], "#999999"));
        filters.add(new PicFilterItem(filterName[6], "#513232"));
        filters.add(new PicFilterItem(filterName[7], "#787A7A"));
        filters.add(new PicFilterItem(filterName[8], "#5000FF00"));
        filters.add(new PicFilterItem(filterName[9], "#500000FF"));
        filters.add(new PicFilterItem(filterName[10], "#50FF0000"));
        filters.add(new PicFilterItem(filterName[11], "#50FFFF00"));
        return filters;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
        // selectedPosition is set before notifyDataSetChanged so the rebind highlights the clicked
        // item; the whole list is redrawn, not just the old and new rows.
        mFilterAdapter.selectedPosition = pos;
        mFilterAdapter.notifyDataSetChanged();
        // Position 0 puts the original back in place of the stored filter result so a later save
        // does not reuse the old filter. It then shows the original image reloaded from the path.
        if (pos == 0) {
            mFilterBitmap = ImageUtils.getBitmap(mImgPath);
            mDataBinding.imageView.setImageBitmap(ImageUtils.getBitmap(mImgPath));
        } else {
            setFilter(pos);
        }
    }

    private void setFilter(int position) {
        // Shows a loading dialog, then runs FilterApplyCallback with this fragment and the clicked
        // position; the accessors below give it the fragment's path and bitmap.
        showDialog(getString(R.string.music_load_data));
        RxUtil.create(new FilterApplyCallback(this, position));
    }

    public void saveImg() {
        RxUtil.create(new FilterSaveCallback(this));
    }

    // Accessors used by the helper tasks in this package
    public static Bitmap getFilterBitmap(FilterFragment fragment) {
        return fragment.mFilterBitmap;
    }

    public static String getImgPath(FilterFragment fragment) {
        return fragment.mImgPath;
    }

    public static void setFilterBitmap(FilterFragment fragment, Bitmap filterBitmap) {
        fragment.mFilterBitmap = filterBitmap;
    }
}
