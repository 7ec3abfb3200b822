/*
 * Handles a tap on a row of FilterPopup's list by moving the selection flag, redrawing the list
 * and passing the tapped filter on. It reads and writes the popup's filterList, selectedIndex and
 * adapter directly, so selectedIndex must name a valid row or get throws.
 */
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
        // Tapping the row that is already selected skips the redraw but still reports that filter
        // again.
        if (position != popup.selectedIndex) {
            popup.filterList.get(popup.selectedIndex).selected = false;
            popup.filterList.get(position).selected = true;
            popup.selectedIndex = position;
            popup.adapter.notifyDataSetChanged();
        }
        if (popup.listener != null) popup.listener.onFilterSelected(popup.filterList.get(position).filter);
    }
}
