// Stand-in for the image-editing library's colour picker dialog (com.stark.imgedit.ui.ColorPicker): a swatch
// and red, green and blue sliders, with a confirm view under the app's id `yes` that the caller wires up.
package com.stark.imgedit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private final View swatch;
    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;

    public ColorPicker(Activity activity, int r, int g, int b) {
        super(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        swatch = new View(activity);
        root.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad));
        red = addBar(root, r);
        green = addBar(root, g);
        blue = addBar(root, b);
        TextView yes = new TextView(activity);
        // The id is the app's own resource, as the callers look it up through R.id.yes.
        yes.setId(activity.getResources().getIdentifier("yes", "id", activity.getPackageName()));
        yes.setText(android.R.string.ok);
        yes.setGravity(Gravity.CENTER);
        yes.setPadding(pad, pad, pad, pad);
        root.addView(yes, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        swatch.setBackgroundColor(getColor());
    }

    /** The chosen colour, opaque. */
    public int getColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    private SeekBar addBar(LinearLayout root, int value) {
        SeekBar bar = new SeekBar(root.getContext());
        bar.setMax(255);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
