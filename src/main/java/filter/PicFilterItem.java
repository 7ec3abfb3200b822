/*
 * Immutable pair of a display label and a colour string, both fixed when the item is built.
 */
package filter;

/**
 * One entry of the picture filter list: its label and the swatch colour, a "#RRGGBB" or
 * "#AARRGGBB" string that Color.parseColor accepts.
 */
public class PicFilterItem {
    public final String name;
    public final String color;

    public PicFilterItem(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
