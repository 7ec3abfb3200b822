/*
 * Does nothing for any mode but 1. For mode 1 it hides the view first and only then tells the
 * delegate, if one is set, so a delegate that reads the view's visibility already sees GONE.
 */
package readyview;

import android.view.View;

import flc.ast.view.ReadyView;

/**
 * Posted by a ReadyView's drawing thread; mode 1 ends the countdown on the UI thread. Hiding the
 * view drops its surface, so the next countdown starts on a new one.
 */
public class ReadyStopTask implements Runnable {
    public final ReadyView view;
    public final int mode;

    public ReadyStopTask(ReadyView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            view.setVisibility(View.GONE);
            if (view.delegate != null) view.delegate.onReadyFinished();
        }
    }
}
