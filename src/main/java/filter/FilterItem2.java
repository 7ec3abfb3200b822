package filter;

/**
 * One entry of the picture filter list: its label and the swatch colour, a "#RRGGBB" or
 * "#AARRGGBB" string that Color.parseColor accepts.
 */
public class FilterItem2 {
    public final String name;
    public final String color;

    public FilterItem2(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
