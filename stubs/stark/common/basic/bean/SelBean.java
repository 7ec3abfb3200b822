// Stands in for the stark SDK's selectable bean base (stark.common.basic.bean.SelBean).
package stark.common.basic.bean;

public class SelBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
