/*
 * Plain stand-in for the EpMedia video editor's listener: EpEditor calls it from its worker thread,
 * onProgress (0..1) any number of times, then exactly one of onSuccess or onFailure.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
