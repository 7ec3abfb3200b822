/*
 * Gives the ordinary item type of a multi-type list both its layout and its binding, and mode
 * decides both. getLayoutId picks the layout, and convert casts the item and fills that layout's
 * views. The two must agree, because convert looks up view ids that exist only in the layout its
 * mode chose. The adapter asks for the layout before it calls convert on the holder.
 */
package provider;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.VideoFilterBean;

import model.StickerBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Draws the ordinary items of two multi-type lists. It is raw because it serves both: mode 1
 * draws PicStickerAdapter's StickerBean items, mode 2 VideoFilterAdapter's VideoFilterBean items.
 */
public class ViewTypeProvider extends BaseItemProvider {
    public final int mode;

    public ViewTypeProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemViewType() {
        return StkProviderMultiAdapter.TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        // Any mode other than 1, not just 2, gets the filter layout.
        return mode == 1 ? R.layout.item_pic_sticker : R.layout.item_rv_filter_style;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        // A mode other than 1 or 2 matches no case, so the recycled holder keeps whatever it
        // showed before.
        switch (mode) {
            case 1:
                holder.setImageResource(R.id.ivSticker, ((StickerBean) item).drawableId);
                break;
            case 2: {
                VideoFilterBean bean = (VideoFilterBean) item;
                holder.setText(R.id.tvTitle, bean.getFilterName());
                // Tinted like the camera filters: LIGHTEN keeps the lighter of image and colour.
                ImageView image = holder.getView(R.id.ivFilter);
                // Color.parseColor throws IllegalArgumentException for a string that is not of the
                // form #RRGGBB or #AARRGGBB.
                image.setColorFilter(Color.parseColor(bean.getColor()), PorterDuff.Mode.LIGHTEN);
                // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so the tick
                // keeps its space and the row's layout does not shift.
                holder.setVisible(R.id.ivSelected, bean.isSelected());
                break;
            }
        }
    }
}
