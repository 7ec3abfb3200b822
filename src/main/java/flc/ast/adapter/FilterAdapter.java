/*
 * Binds each PicFilterItem to a row of the filter layout: its name, a swatch tinted with its
 * colour, and a mark. Unlike CameraFilterAdapter, selection here is one index held in the adapter.
 * Moving it needs only a new selectedPosition and a refresh of the rows.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import filter.PicFilterItem;
import flc.ast.R;
import flc.ast.databinding.ItemRvFilterStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The picture filter list. The fragment sets selectedPosition and refreshes; 0 is the
 * "no filter" entry.
 */
public class FilterAdapter extends BaseDBRVAdapter<PicFilterItem, ItemRvFilterStyleBinding> {

    /**
     * There is one index for the whole list; a value outside the list, such as -1, leaves every
     * row unmarked.
     */
    public int selectedPosition = 0;

    public FilterAdapter() {
        super(R.layout.item_rv_filter_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemRvFilterStyleBinding> holder, PicFilterItem item) {
        super.convert(holder, item);
        ItemRvFilterStyleBinding binding = holder.getDataBinding();

        binding.label.setText(item.name);
        // The "no filter" colour is fully transparent, so its swatch stays untinted.
        binding.filterImage.setColorFilter(Color.parseColor(item.color), PorterDuff.Mode.LIGHTEN);
        // INVISIBLE rather than GONE keeps the row's layout fixed when the selection changes.
        binding.image.setVisibility(selectedPosition == holder.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
    }
}
