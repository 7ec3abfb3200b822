// Stands in for the stark SDK's work-folder path helper (stark.common.basic.utils.WorkPathUtil).
package stark.common.basic.utils;

public final class WorkPathUtil {
    private static final String WORK_FOLDER = "/work";

    private WorkPathUtil() {
    }

    public static String generateJpgFilePath() {
        return FileUtil.generateFilePath(WORK_FOLDER, ".jpg");
    }

    /** A fresh output path with the source video's extension (".mp4" when it has none). */
    public static String generateVideoFilePath(String srcVideoPath) {
        int dot = srcVideoPath == null ? -1 : srcVideoPath.lastIndexOf('.');
        String ext = dot > srcVideoPath.lastIndexOf('/') ? srcVideoPath.substring(dot) : ".mp4";
        return FileUtil.generateFilePath(WORK_FOLDER, ext);
    }
}
