/*
 * One swatch colour for ColorAdapter; its selected flag comes from SelBean.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class ColorBean extends SelBean {
    private String color;

    /**
     * The colour is kept as "#rrggbb" text; callers parse it with Color.parseColor.
     */
    public ColorBean(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
