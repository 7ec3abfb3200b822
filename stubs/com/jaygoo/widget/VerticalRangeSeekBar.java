// Stand-in for the RangeSeekBar library's vertical bar (com.jaygoo.widget.VerticalRangeSeekBar): the same bar
// standing up, min at the bottom.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isVertical() {
        return true;
    }
}
