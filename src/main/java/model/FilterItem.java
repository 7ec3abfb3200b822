/*
 * Holds one entry of the filter list; every field is fixed at construction except selected, which
 * callers flip to move the tick from one entry to another.
 */
package model;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * One camera filter in the filter popup: its label, the filter, the tint of its thumbnail
 * ("#AARRGGBB" or "#RRGGBB") and whether it is the selected one.
 */
public class FilterItem {
    public final String name;
    public final Filter filter;
    public final String color;
    public boolean selected;

    public FilterItem(String name, Filter filter, String color, boolean selected) {
        this.name = name;
        this.filter = filter;
        this.color = color;
        this.selected = selected;
    }
}
