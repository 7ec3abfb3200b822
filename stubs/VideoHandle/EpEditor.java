/*
 * Plain stand-in for the EpMedia video editor's EpEditor: each call becomes one run of the system's
 * ffmpeg on a worker thread, whose "time=" against the input's "Duration:" is reported as progress.
 */
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private EpEditor() {
    }

    public static class OutputOption {
        /**
         * Only the output path is kept here; EpMedia's OutputOption also carries settings such as
         * frame rate and bit rate, which this stub lacks, so ffmpeg picks its own.
         */
        public final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Filters the video stream, then lays each draw over it; the audio is kept. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder graph = new StringBuilder("[0:v]")
                .append(video.filters.isEmpty() ? "null" : String.join(",", video.filters)).append("[v0]");
        for (int i = 1; i <= video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i - 1);
            args.add("-i");
            args.add(draw.picPath);
            int w = Math.max(1, Math.round(draw.width));
            int h = Math.max(1, Math.round(draw.height));
            double angle = Math.toRadians(draw.rotate);
            // The turned image's box grows, so it is placed by its centre, which stays where the
            // unturned image's centre was.
            graph.append(String.format(Locale.US,
                    ";[%d:v]scale=%d:%d,format=rgba,rotate=%f:ow=rotw(%f):oh=roth(%f):c=none[d%d]"
                            + ";[v%d][d%d]overlay=x=%d+(%d-w)/2:y=%d+(%d-h)/2[v%d]",
                    i, w, h, angle, angle, angle, i, i - 1, i, draw.x, w, draw.y, h, i));
        }
        args.addAll(Arrays.asList("-filter_complex", graph.toString(),
                "-map", "[v" + video.draws.size() + "]", "-map", "0:a?"));
        execCmd(args, option.outPath, 1f, listener);
    }

    /** Fits the video inside width x height (even sizes) and fills the rest with colour "#rrggbb". */
    public static void insertBgColor(String videoPath, int width, int height, String color, String outPath, OnEditorListener listener) {
        int w = width & ~1;
        int h = height & ~1;
        String filter = String.format(Locale.US,
                "scale=%d:%d:force_original_aspect_ratio=decrease:force_divisible_by=2,pad=%d:%d:(ow-iw)/2:(oh-ih)/2:color=%s",
                w, h, w, h, color);
        execCmd(Arrays.asList("-i", videoPath, "-map", "0:v:0", "-map", "0:a?", "-vf", filter), outPath, 1f, listener);
    }

    /**
     * Runs ffmpeg with args (inputs, filters, maps) encoding to outPath as H.264/AAC. speed is the
     * playback rate the args apply, so the output lasts the input's duration divided by it.
     */
    public static void execCmd(List<String> args, String outPath, float speed, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-y"));
        cmd.addAll(args);
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac", outPath));
        new Thread(() -> run(cmd, outPath, speed, listener), "EpEditor").start();
    }

    private static void run(List<String> cmd, String outPath, float speed, OnEditorListener listener) {
        File out = new File(outPath);
        boolean done;
        try {
            Process process = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // ffmpeg ends its progress lines with '\r', so both line ends split.
            Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            double duration = 0;
            for (int c; (c = err.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m;
                if (duration == 0 && (m = DURATION.matcher(line)).find()) {
                    duration = seconds(m) / speed;
                } else if (duration > 0 && (m = TIME.matcher(line)).find()) {
                    listener.onProgress((float) Math.min(1, seconds(m) / duration));
                }
                line.setLength(0);
            }
            done = process.waitFor() == 0 && out.length() > 0;
        } catch (IOException e) {
            done = false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            done = false;
        }
        if (done) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
