// Stands in for the stark SDK's bitmap helper (stark.common.basic.utils.BitmapUtil).
package stark.common.basic.utils;

import android.graphics.Bitmap;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Frees the pixels; null and already recycled bitmaps are accepted. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
