/*
 * Shows clothing images from drawable resource ids, with secondImage visible only on the item at
 * selectedPosition.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemClothingStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ClothingAdapter extends BaseDBRVAdapter<Integer, ItemClothingStyleBinding> {

    /**
     * -1 matches no adapter position, so no item is marked until a caller sets one.
     */
    public int selectedPosition = -1;

    public ClothingAdapter() {
        super(R.layout.item_clothing_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemClothingStyleBinding> holder, Integer resId) {
        super.convert(holder, resId);
        ItemClothingStyleBinding binding = holder.getDataBinding();
        binding.firstImage.setImageResource(resId);
        // INVISIBLE hides the marker but keeps its space.
        int visibility = selectedPosition == holder.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE;
        binding.secondImage.setVisibility(visibility);
    }
}
