// Stand-in for the image-editing library's sticker entry (package `sticker`), one bitmap placed on a
// com.stark.imgedit.view.StickerView: its unrotated rectangle in view coordinates and its angle.
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class StickerItem {
    public Bitmap bitmap;
    /** Where the sticker sits before rotation, in the sticker view's coordinates. */
    public final RectF dstRect;
    /** Degrees, clockwise about dstRect's centre. */
    public float rotateAngle;
    /** Bitmap pixels to view coordinates; kept in step by updateMatrix. */
    public final Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap, RectF dstRect) {
        this.bitmap = bitmap;
        this.dstRect = dstRect;
        updateMatrix();
    }

    public void updateMatrix() {
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dstRect, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotateAngle, dstRect.centerX(), dstRect.centerY());
    }
}
