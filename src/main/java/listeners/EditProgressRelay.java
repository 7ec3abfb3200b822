/*
 * Each callback posts a lambda to the poster's handler instead of calling the listener directly.
 * The listener therefore always runs on that handler's thread, in the order the editor reported.
 */
package listeners;

import VideoHandle.OnEditorListener;

import video.MainThreadPoster;
import videoedit.EditProgressListener;

/**
 * Editor listener that hands the editor's events on to an EditProgressListener on the poster's
 * thread (code 3): progress 0..1 as a percentage, success with the output path, failure.
 */
public final class EditProgressRelay implements OnEditorListener {
    public final int code;
    public final MainThreadPoster poster;
    public final EditProgressListener listener;
    public final String outPath;

    public EditProgressRelay(int code, MainThreadPoster poster, EditProgressListener listener, String outPath) {
        this.code = code;
        this.poster = poster;
        this.listener = listener;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        // outPath is fixed at construction, so success always reports that one path.
        poster.handler.post(() -> listener.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        poster.handler.post(() -> listener.onFailure());
    }

    @Override
    public void onProgress(float progress) {
        // The cast truncates, so 0.456 gives 45 and 1.0 gives 100. It is computed before posting
        // so the lambda captures a finished int.
        int percent = (int) (progress * 100);
        poster.handler.post(() -> listener.onProgress(percent));
    }
}
