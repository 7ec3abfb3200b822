package adapterclick;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.popup.FilterPopup;

/**
 * Item taps of FilterPopup's list (mode 2): the tapped filter becomes the selected one and goes
 * to the popup's listener.
 */
public class AdapterItemClickListener implements OnItemClickListener {
    public final FilterPopup popup;
    public final int mode;

    public AdapterItemClickListener(FilterPopup popup, int mode) {
        this.popup = popup;
        this.mode = mode;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mode != 2) return;
        FilterPopup p = popup;
        if (position != p.selectedIndex) {
            p.filterList.get(p.selectedIndex).selected = false;
            p.filterList.get(position).selected = true;
            p.selectedIndex = position;
            p.adapter.notifyDataSetChanged();
        }
        if (p.listener != null) p.listener.onFilterSelected(p.filterList.get(position).filter);
    }
}
