/*
 * Plain stand-in for the video-edit module's progress listener: called on the main thread with
 * progress in percent, then the output path on success, or a failure.
 */
package videoedit;

public interface EditProgressListener {
    void onFailure();

    void onProgress(int progress);

    void onSuccess(String outPath);
}
