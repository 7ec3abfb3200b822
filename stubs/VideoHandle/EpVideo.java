/*
 * Plain stand-in for the EpMedia video editor's EpVideo: a source video with the ffmpeg video
 * filters (in call order) and image draws that EpEditor.exec applies to it.
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EpVideo {
    public final String path;
    public final List<String> filters = new ArrayList<>();
    public final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    /** Width and height are rounded down to even numbers, as the H.264 output needs. */
    public EpVideo crop(float width, float height, float x, float y) {
        filters.add(String.format(Locale.US, "crop=%d:%d:%d:%d", (int) width & ~1, (int) height & ~1, (int) x, (int) y));
        return this;
    }

    /** The string is an ffmpeg video filter as the callers write it, e.g. "hue='h=60:s=-3'". */
    public EpVideo addFilter(String filter) {
        filters.add(filter);
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
