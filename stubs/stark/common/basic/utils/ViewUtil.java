// Stands in for the stark SDK's view geometry helper (stark.common.basic.utils.ViewUtil).
package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

public final class ViewUtil {
    private ViewUtil() {
    }

    /**
     * Maps viewRect (view coordinates) to video pixels, for a videoW x videoH video shown
     * fit-centre (letterboxed) inside view.
     */
    public static RectF getRealRect(View view, int videoW, int videoH, RectF viewRect) {
        float scale = Math.min((float) view.getWidth() / videoW, (float) view.getHeight() / videoH);
        float offsetX = (view.getWidth() - videoW * scale) / 2f;
        float offsetY = (view.getHeight() - videoH * scale) / 2f;
        return new RectF((viewRect.left - offsetX) / scale, (viewRect.top - offsetY) / scale,
                (viewRect.right - offsetX) / scale, (viewRect.bottom - offsetY) / scale);
    }
}
