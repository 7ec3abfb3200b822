/*
 * Binds each SelectMediaEntity to a grid cell by its path and checked flag. The flag is read from
 * the entity on every bind, so a changed flag shows once that row is refreshed.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ItemRvAlbumStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The album grid. Glide draws a picture, or a video's first frame, from the path; a checked item
 * shows its frame and mark.
 */
public class AlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvAlbumStyleBinding> {

    public AlbumAdapter() {
        super(R.layout.item_rv_album_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemRvAlbumStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvAlbumStyleBinding binding = holder.getDataBinding();
        // The same load serves pictures and videos, since Glide decodes either from the path.
        Glide.with(getContext()).load(item.getPath()).into(binding.image);
        // The selected state lets the container's drawables show the frame.
        binding.container.setSelected(item.isChecked());
        // INVISIBLE keeps the mark's space, so the cell does not shift when checked.
        binding.text.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
