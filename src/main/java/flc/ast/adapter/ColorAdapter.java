/*
 * Each ColorBean's colour text fills its swatch, and its inherited selected flag shows or hides
 * the mark. The caller flips the flags and refreshes, so the adapter keeps no selection of its
 * own.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ItemPaintColorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Colour swatches of the video background and text tabs; the selection lives on each ColorBean.
 */
public class ColorAdapter extends BaseDBRVAdapter<ColorBean, ItemPaintColorBinding> {

    public ColorAdapter() {
        super(R.layout.item_paint_color, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemPaintColorBinding> holder, ColorBean colorBean) {
        super.convert(holder, colorBean);
        // The binding has no fields, so the swatch and its selection mark are found by id.
        ImageView swatch = holder.getView(R.id.ivPaintA);
        // Color.parseColor throws IllegalArgumentException on text it cannot read, such as hex
        // digits without the leading '#'.
        swatch.setBackgroundColor(Color.parseColor(colorBean.getColor()));
        ImageView mark = holder.getView(R.id.ivPaintB);
        // INVISIBLE keeps the mark's space, so swatches do not shift when the selection moves.
        mark.setVisibility(colorBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
