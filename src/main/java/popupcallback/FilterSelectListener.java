/*
 * Single-method callback carrying the chosen Filter object from the popup to its host.
 */
package popupcallback;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * Told which camera filter was picked in the filter popup.
 */
public interface FilterSelectListener {
    void onFilterSelected(Filter filter);
}
