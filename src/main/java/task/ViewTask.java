/*
 * Only mode 0 acts, and all it does is set the view's visibility; the counting itself is left to
 * the view once it has a surface.
 */
package task;

import android.view.View;

import flc.ast.view.ReadyView;

/**
 * Posted to a ReadyView; mode 0 starts its countdown. The view's surface, and with it the drawing
 * thread, only exists while the view is shown, so showing it is what starts the count.
 */
public class ViewTask implements Runnable {
    public final ReadyView view;
    public final int mode;

    public ViewTask(ReadyView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
