// Stands in for the picture-selector library's media entry (com.stark.picselect.entity.SelectMediaEntity):
// one picture or video of the album, and whether it is picked.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
