/*
 * Binds one ID photo spec per row, showing its name and its pixel size.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ItemRvListStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VisaListAdapter extends BaseDBRVAdapter<ClassifyBean.IdPhotosBean, ItemRvListStyleBinding> {

    public VisaListAdapter() {
        super(R.layout.item_rv_list_style, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemRvListStyleBinding> holder, ClassifyBean.IdPhotosBean idPhotosBean) {
        super.convert(holder, idPhotosBean);
        ItemRvListStyleBinding binding = holder.getDataBinding();
        // The name is shown as stored in the bean's data.
        binding.tvTitle.setText(idPhotosBean.getName());
        // The size shows the pixels: width 295 and height 413 give "295x413px".
        binding.tvSize.setText(idPhotosBean.getPixelW() + "x" + idPhotosBean.getPixelH() + "px");
    }
}
