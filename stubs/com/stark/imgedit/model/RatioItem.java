// Stand-in for the image-editing library's crop ratio choice (com.stark.imgedit.model.RatioItem):
// a label, a width/height ratio (-1 for a free crop) and an icon drawable id.
package com.stark.imgedit.model;

public class RatioItem {
    private final String text;
    private final float ratio;
    private final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIcon() {
        return icon;
    }
}
