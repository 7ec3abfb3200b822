/*
 * Carries a speed option as a display label paired with its numeric value; both stay mutable
 * through setters, and @Keep stops code shrinking from removing or renaming the class.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class SpeedBean extends SelBean {
    private String speedText;
    private float speedValue;

    public SpeedBean(String speedText, float speedValue) {
        this.speedText = speedText;
        this.speedValue = speedValue;
    }

    public String getSpeedText() {
        return speedText;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public void setSpeedText(String speedText) {
        this.speedText = speedText;
    }

    public void setSpeedValue(float speedValue) {
        this.speedValue = speedValue;
    }
}
