/*
 * Shows thumbnails of saved picture files, one per File item, with Glide loading each from the
 * file path.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemPicRecordStyleBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PicRecordAdapter extends BaseDBRVAdapter<File, ItemPicRecordStyleBinding> {

    public PicRecordAdapter() {
        super(R.layout.item_pic_record_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemPicRecordStyleBinding> holder, File file) {
        super.convert(holder, file);
        ItemPicRecordStyleBinding binding = holder.getDataBinding();
        // Only the path is used; a file that cannot be decoded leaves the image without a picture.
        Glide.with(getContext()).load(file.getPath()).into(binding.roundImage);
    }
}
