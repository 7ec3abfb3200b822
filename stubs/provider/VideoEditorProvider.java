/*
 * Plain stand-in for the video-edit module's VideoEditorProvider: its editor renders a speed change
 * with ffmpeg (through VideoHandle.EpEditor) into a new work file and answers on the main thread.
 */
package provider;

import java.util.Arrays;

import VideoHandle.EpEditor;
import app.databinding.MainThreadHolder;
import listeners.EditProgressRelay;
import stark.common.basic.utils.WorkPathUtil;
import videoedit.EditProgressListener;

public class VideoEditorProvider {
    public static final VideoEditorProvider editor = new VideoEditorProvider();

    /** speed is the playback rate: 2 plays twice as fast, 0.5 half as fast (atempo takes 0.5..100). */
    public void changeSpeed(String videoPath, float speed, EditProgressListener listener) {
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // The app's own relay (code 3, as the crop and filter renders use it) hands the editor's
        // events to the listener on the main thread.
        EpEditor.execCmd(Arrays.asList("-i", videoPath, "-map", "0:v:0", "-map", "0:a?",
                "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed), outPath, speed,
                new EditProgressRelay(3, MainThreadHolder.mainPoster, listener, outPath));
    }
}
