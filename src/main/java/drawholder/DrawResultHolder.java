/*
 * Relays the end of a video render to the main thread: success and failure each post a
 * StickerResultRunnable carrying this holder, and progress is ignored. The code, owner and both
 * paths are fixed at construction and read later by that runnable.
 */
package drawholder;

import VideoHandle.OnEditorListener;

import app.databinding.MainThreadHolder;

import flc.ast.fragment.video.StickerResultRunnable;

/**
 * Editor listener of the sticker render (code 20, owner a StickerDrawCallback): keeps the sticker
 * PNG and the output video for StickerResultRunnable, which runs on the main thread with action 0
 * on success and 1 on failure.
 */
public final class DrawResultHolder implements OnEditorListener {
    public final int code;
    public final Object owner;
    public final String imagePath;
    public final String outputPath;

    public DrawResultHolder(int code, Object owner, String imagePath, String outputPath) {
        this.code = code;
        this.owner = owner;
        this.imagePath = imagePath;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        // Posting through the shared main-thread handler lets the runnable touch views whichever
        // thread calls onSuccess.
        MainThreadHolder.mainPoster.handler.post(new StickerResultRunnable(0, this));
    }

    @Override
    public void onFailure() {
        MainThreadHolder.mainPoster.handler.post(new StickerResultRunnable(1, this));
    }

    // The sticker render has no progress runnable; its dialog keeps the text it opened with.
    @Override
    public void onProgress(float progress) {
    }
}
