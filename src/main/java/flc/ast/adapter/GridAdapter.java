/*
 * Shows images from path strings in a grid, with Glide loading each into the item's image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvGirdStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class GridAdapter extends BaseDBRVAdapter<String, ItemRvGirdStyleBinding> {

    public GridAdapter() {
        super(R.layout.item_rv_gird_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemRvGirdStyleBinding> holder, String path) {
        super.convert(holder, path);
        ItemRvGirdStyleBinding binding = holder.getDataBinding();
        // Glide loads in the background, and into() replaces any earlier request on the same
        // recycled view.
        Glide.with(getContext()).load(path).into(binding.image);
    }
}
