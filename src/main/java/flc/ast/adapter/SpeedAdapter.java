/*
 * Binds speed options as text. The item at selectedPosition gets a purple background and white
 * text; the others get a faint translucent background and dark text.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ItemRvSpeedStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SpeedAdapter extends BaseDBRVAdapter<SpeedBean, ItemRvSpeedStyleBinding> {

    /**
     * Starts at 2, so the third speed option is highlighted until a caller changes it and
     * refreshes.
     */
    public int selectedPosition = 2;

    public SpeedAdapter() {
        super(R.layout.item_rv_speed_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemRvSpeedStyleBinding> holder, SpeedBean speedBean) {
        super.convert(holder, speedBean);
        ItemRvSpeedStyleBinding binding = holder.getDataBinding();
        binding.speedText.setText(speedBean.getSpeedText());
        // Compares against the holder's adapter position, so the highlight follows whatever item
        // is bound to it.
        if (selectedPosition == holder.getAdapterPosition()) {
            binding.speedText.setBackgroundColor(Color.parseColor("#B4A8FF"));
            binding.speedText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.speedText.setBackgroundColor(Color.parseColor("#11222222"));
            binding.speedText.setTextColor(Color.parseColor("#222222"));
        }
    }
}
