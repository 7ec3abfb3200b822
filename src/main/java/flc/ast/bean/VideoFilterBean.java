/*
 * Holds one video filter option as three mutable strings: the filter, its display name and a
 * color. No argument is validated, so null or empty values are stored as given and returned
 * unchanged by the getters.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class VideoFilterBean extends SelBean {
    private String filter;
    private String filterName;
    private String color;

    public VideoFilterBean(String filter, String filterName, String color) {
        this.filter = filter;
        this.filterName = filterName;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getFilter() {
        return filter;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
