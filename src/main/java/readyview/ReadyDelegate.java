/*
 * Called by ReadyStopTask on the UI thread once the countdown view is hidden.
 */
package readyview;

/**
 * Told when a ReadyView's countdown reaches 0.
 */
public interface ReadyDelegate {
    void onReadyFinished();
}
