/*
 * Carries the video editor's callbacks over to the main thread: onSuccess and onFailure each build
 * a runnable chosen by code and post it through the shared main handler, so that runnable never
 * runs on the editor's own thread. The holder only carries owner, path and flag for the runnable
 * to read. It keeps no other state, and nothing in it changes after construction.
 */
package pathholder;

import VideoHandle.OnEditorListener;

import app.databinding.MainThreadHolder;

import flc.ast.fragment.video.PreviewCleanupRunnable;
import flc.ast.fragment.video.PreviewResultRunnable;

/**
 * Editor listener of the background-colour render (code 0x11, owner a VideoBgFragment) and the
 * text render (code 18, owner a FontDrawCallback). The result runnable for the code runs on the
 * main thread: action 0 on success, 1 on failure.
 */
public final class FragmentPathHolder implements OnEditorListener {
    public final Object owner;
    public final String path;
    public final int code;
    public final boolean flag;

    public FragmentPathHolder(Object owner, String path, int code, boolean flag) {
        this.owner = owner;
        this.path = path;
        this.code = code;
        this.flag = flag;
    }

    /**
     * Code 0x11 picks PreviewResultRunnable; code 18, and any other code, falls to
     * PreviewCleanupRunnable.
     */
    private Runnable result(int action) {
        switch (this.code) {
            case 0x11:
                return new PreviewResultRunnable(this, action);
            default:
                return new PreviewCleanupRunnable(this, action);
        }
    }

    @Override
    public void onSuccess() {
        // Action 0 means success here; onFailure posts the same kind of runnable with 1.
        MainThreadHolder.mainPoster.handler.post(result(0));
    }

    @Override
    public void onFailure() {
        MainThreadHolder.mainPoster.handler.post(result(1));
    }

    // Neither render has a progress runnable; their dialogs keep the text they opened with.
    @Override
    public void onProgress(float progress) {
    }
}
