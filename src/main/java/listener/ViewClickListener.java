/*
 * One listener class serves several buttons by mode. The mode is fixed at construction and checked
 * on each click.
 */
package listener;

import android.view.View;

import flc.ast.activity.IdCameraActivity;

/**
 * Click listener of the ID camera; mode 12 is its brightness button, which shows or hides the
 * exposure bar.
 */
public class ViewClickListener implements View.OnClickListener {
    public final IdCameraActivity activity;
    public final int mode;

    public ViewClickListener(IdCameraActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Any other mode ignores the click.
        if (mode == 12) {
            IdCameraActivity.brightnessClick(activity, v);
        }
    }
}
