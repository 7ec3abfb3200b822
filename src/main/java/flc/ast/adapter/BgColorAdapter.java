/*
 * Binds background swatches in one of two modes. When colorMode is true, each item is a color int
 * painted into the swatch's shape; when it is false, each item is a drawable resource id set as
 * the background. secondImage marks the item at selectedPosition.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemBgColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BgColorAdapter extends BaseDBRVAdapter<Integer, ItemBgColorStyleBinding> {

    /**
     * Starts at 2, so the third swatch is marked until a caller changes it and refreshes the list.
     */
    public int selectedPosition = 2;

    /**
     * Decides how every item is read, so it must match the list contents before binding: color
     * ints when true, resource ids when false.
     */
    public boolean colorMode;

    public BgColorAdapter() {
        super(R.layout.item_bg_color_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemBgColorStyleBinding> holder, Integer colorOrResId) {
        super.convert(holder, colorOrResId);
        ItemBgColorStyleBinding binding = holder.getDataBinding();
        if (colorMode) {
            // The background must be a GradientDrawable, or this cast throws. Mutated, so recolouring
            // one swatch leaves the shape that the other swatches share as it is.
            GradientDrawable drawable = (GradientDrawable) binding.firstImage.getBackground().mutate();
            // A white swatch gets a 1px light grey border so it stays visible; every other color
            // has no border.
            if (colorOrResId.intValue() == Color.parseColor("#ffffff")) {
                drawable.setStroke(1, Color.parseColor("#E7E7E7"));
            } else {
                drawable.setStroke(0, Color.TRANSPARENT);
            }
            drawable.setColor(colorOrResId.intValue());
        } else {
            binding.firstImage.setBackgroundResource(colorOrResId.intValue());
        }
        // Only the holder at selectedPosition shows the marker; the rest keep their space as
        // INVISIBLE.
        binding.secondImage.setVisibility(selectedPosition != holder.getAdapterPosition() ? View.INVISIBLE : View.VISIBLE);
    }
}
