/*
 * Bottom sheet that lists camera filters in a horizontal RecyclerView. onCreate resets the
 * selection, builds the adapter, fills it through getFilterData, then attaches an
 * AdapterItemClickListener with tag 2 to the list items and a PopupActionListener with tag 0 to
 * the image view. The list and the adapter are rebuilt each time the popup is created.
 */
package flc.ast.popup;

import model.FilterItem;

import popupcallback.FilterSelectListener;
import popupcallback.PopupActionListener;

import adapterclick.AdapterItemClickListener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.otaliastudios.cameraview.filter.Filters;

import flc.ast.R;
import flc.ast.adapter.CameraFilterAdapter;
import flc.ast.databinding.PopupFilterCameraStyleBinding;

import java.util.ArrayList;

public class FilterPopup extends BottomPopupView {
    public ArrayList<FilterItem> filterList;
    public CameraFilterAdapter adapter;
    public int selectedIndex;
    public FilterSelectListener listener;

    public FilterPopup(Context context) {
        super(context);
    }


    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_filter_camera_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reset on every creation to match the first entry, which is the only one built with true
        // as its last argument.
        selectedIndex = 0;
        filterList = new ArrayList<>();
        PopupFilterCameraStyleBinding popupFilterCameraStyleBinding = PopupFilterCameraStyleBinding.bind(getPopupImplView());
        popupFilterCameraStyleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new CameraFilterAdapter();
        popupFilterCameraStyleBinding.recyclerView.setAdapter(adapter);
        // Must run after the adapter exists, since getFilterData ends by handing the list to
        // adapter.setList.
        getFilterData();

        adapter.setOnItemClickListener(new AdapterItemClickListener(this, 2));

        popupFilterCameraStyleBinding.imageView.setOnClickListener(new PopupActionListener(this, 0));
    }

    private void getFilterData() {
        // Cleared first so that repeated calls don't append duplicate entries.
        filterList.clear();
        // The filter_name array needs at least eight entries; a shorter one throws
        // ArrayIndexOutOfBoundsException in the lines below.
        String[] stringArray = getResources().getStringArray(R.array.filter_name);
        // Each item pairs a display name, a fresh filter instance and a color string; the
        // no-filter entry uses a fully transparent color.
        filterList.add(new FilterItem(stringArray[0], Filters.NONE.newInstance(), "#00000000", true));
        filterList.add(new FilterItem(stringArray[1], Filters.CROSS_PROCESS.newInstance(), "#323333", false));
        filterList.add(new FilterItem(stringArray[2], Filters.BLACK_AND_WHITE.newInstance(), "#000000", false));
        filterList.add(new FilterItem(stringArray[3], Filters.BRIGHTNESS.newInstance(), "#5000FF00", false));
        filterList.add(new FilterItem(stringArray[4], Filters.CONTRAST.newInstance(), "#505151", false));
        filterList.add(new FilterItem(stringArray[5], Filters.LOMOISH.newInstance(), "#999999", false));
        filterList.add(new FilterItem(stringArray[6], Filters.DOCUMENTARY.newInstance(), "#513232", false));
        filterList.add(new FilterItem(stringArray[7], Filters.FILL_LIGHT.newInstance(), "#787A7A", false));
        adapter.setList(filterList);
    }
}
