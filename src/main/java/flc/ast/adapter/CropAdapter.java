/*
 * Binds crop ratio options, each with the RatioItem's text and icon. The icon's stroke color shows
 * which item is selected, and so does the label's selected state.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.imgedit.model.RatioItem;

import flc.ast.R;
import flc.ast.databinding.ItemRvClipsStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CropAdapter extends BaseDBRVAdapter<RatioItem, ItemRvClipsStyleBinding> {

    /**
     * Starts at 0, so the first ratio is shown as selected.
     */
    public int selectedPosition = 0;

    public CropAdapter() {
        super(R.layout.item_rv_clips_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemRvClipsStyleBinding> holder, RatioItem ratioItem) {
        super.convert(holder, ratioItem);
        ItemRvClipsStyleBinding binding = holder.getDataBinding();

        binding.label.setText(ratioItem.getText());
        Drawable drawable = getContext().getDrawable(ratioItem.getIcon());
        // The cast requires each RatioItem icon to be a shape drawable, or binding throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        if (selectedPosition == holder.getAdapterPosition()) {
            // Selected and unselected items differ only in stroke color; the width is 1dp in both.
            gradientDrawable.setStroke(SizeUtils.dp2px(1), Color.parseColor("#B4A8FF"));
            binding.label.setSelected(true);
        } else {
            gradientDrawable.setStroke(SizeUtils.dp2px(1), Color.parseColor("#662C407C"));
            binding.label.setSelected(true);
        }
        binding.image.setImageDrawable(gradientDrawable);

        // Sets the label's final selected state: true only at selectedPosition.
        binding.label.setSelected(selectedPosition == holder.getAdapterPosition());
    }
}
