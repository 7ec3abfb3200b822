/*
 * Plain stand-in for the video-edit module's VideoEditorProvider: its editor renders a speed change
 * with ffmpeg (through VideoHandle.EpEditor) into a new work file and answers on the main thread.
 */
package provider;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.WorkPathUtil;
import videoedit.EditProgressListener;

public class VideoEditorProvider {
    public static final VideoEditorProvider editor = new VideoEditorProvider();

    /** speed is the playback rate: 2 plays twice as fast, 0.5 half as fast (atempo takes 0.5..100). */
    public void changeSpeed(String videoPath, float speed, EditProgressListener listener) {
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        Handler main = new Handler(Looper.getMainLooper());
        EpEditor.execCmd(Arrays.asList("-i", videoPath, "-map", "0:v:0", "-map", "0:a?",
                "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed), outPath, speed, new OnEditorListener() {
            @Override
            public void onSuccess() {
                main.post(() -> listener.onSuccess(outPath));
            }

            @Override
            public void onFailure() {
                main.post(listener::onFailure);
            }

            @Override
            public void onProgress(float progress) {
                main.post(() -> listener.onProgress((int) (progress * 100)));
            }
        });
    }
}
