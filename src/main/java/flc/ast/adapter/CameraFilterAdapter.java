/*
 * Binds each FilterItem to a row of the shared filter layout: its name, a mark when its selected
 * flag is set, and a swatch tinted with its colour. Selection is read from the item on every bind.
 * The caller changes the flags and refreshes the list for the mark to move, and the adapter keeps
 * nothing itself.
 */
package flc.ast.adapter;

import model.FilterItem;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvFilterStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CameraFilterAdapter extends BaseDBRVAdapter<FilterItem, ItemRvFilterStyleBinding> {

    public CameraFilterAdapter() {
        super(R.layout.item_rv_filter_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemRvFilterStyleBinding> holder, FilterItem filterItem) {
        // super.convert runs first; the row's views are then set from the item alone.
        super.convert(holder, filterItem);
        ItemRvFilterStyleBinding binding = holder.getDataBinding();

        binding.label.setText(filterItem.name);
        // INVISIBLE rather than GONE keeps the row's layout fixed when the selection changes.
        if (filterItem.selected) {
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.INVISIBLE);
        }
        // filterItem.color must be a string Color.parseColor accepts, such as "#RRGGBB", or it
        // throws IllegalArgumentException. LIGHTEN keeps the lighter of image and color per
        // channel.
        binding.filterImage.setColorFilter(Color.parseColor(filterItem.color), PorterDuff.Mode.LIGHTEN);
    }
}
