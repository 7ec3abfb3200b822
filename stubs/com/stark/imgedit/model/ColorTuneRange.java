// Stand-in for the image-editing library's colour tune ranges (com.stark.imgedit.model.ColorTuneRange):
// the value span a slider maps onto for imagetool.ColorTuneUtil.adjustColor. Each range has its neutral
// value (brightness 1, saturation 1, contrast 0) in the middle, so a slider at half way changes nothing.
package com.stark.imgedit.model;

public class ColorTuneRange {
    public static final ColorTuneRange BRIGHTNESS = new ColorTuneRange(0.5f, 1.5f);
    public static final ColorTuneRange SATURATION = new ColorTuneRange(0f, 2f);
    public static final ColorTuneRange CONTRAST = new ColorTuneRange(-0.5f, 0.5f);

    private final float min;
    private final float max;

    private ColorTuneRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    /** max - min */
    public float getRange() {
        return max - min;
    }
}
