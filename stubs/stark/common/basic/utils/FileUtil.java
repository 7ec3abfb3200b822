// Stands in for the stark SDK's file helper (stark.common.basic.utils.FileUtil).
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileUtil {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private FileUtil() {
    }

    /**
     * A new file path under the app's files folder plus folder (e.g. "/picTempFolder"), ending in
     * ext. The folder is created, since ffmpeg does not create the folder of its output file.
     */
    public static String generateFilePath(String folder, String ext) {
        File dir = new File(Utils.getApp().getFilesDir().getAbsolutePath() + folder);
        dir.mkdirs();
        File file;
        do {
            file = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ext);
        } while (file.exists());
        return file.getAbsolutePath();
    }
}
