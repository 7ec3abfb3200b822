// Stands in for the stark SDK's private-to-public media copier (stark.common.basic.utils.FileP2pUtil).
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public final class FileP2pUtil {
    private FileP2pUtil() {
    }

    /** Copies a private image into the shared Pictures collection; its MediaStore Uri, or null on failure. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/jpeg");
    }

    /** Copies a private video into the shared Movies collection; its MediaStore Uri, or null on failure. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/mp4");
    }

    private static Uri copyToPublic(Context context, String path, Uri collection, String publicDir, String defaultMime) {
        File src = new File(path);
        if (!src.isFile()) return null;
        String mime = URLConnection.guessContentTypeFromName(src.getName());
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : defaultMime);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, publicDir);
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri uri = resolver.insert(collection, values);
                if (uri == null) return null;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    copy(src, out);
                } catch (IOException | RuntimeException e) {
                    resolver.delete(uri, null, null);
                    return null;
                }
                ContentValues done = new ContentValues();
                done.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, done, null, null);
                return uri;
            }
            // Before Android 10 the file itself goes into the shared folder and is then registered.
            File dir = Environment.getExternalStoragePublicDirectory(publicDir);
            dir.mkdirs();
            File dest = new File(dir, src.getName());
            try (OutputStream out = new FileOutputStream(dest)) {
                copy(src, out);
            }
            values.put(MediaStore.MediaColumns.DATA, dest.getAbsolutePath());
            return resolver.insert(collection, values);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static void copy(File src, OutputStream out) throws IOException {
        if (out == null) throw new IOException("no output stream");
        try (InputStream in = new FileInputStream(src)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
