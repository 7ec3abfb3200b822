// Stand-in for the image-editing library's rotate preview (com.stark.imgedit.view.RotateImageView): draws its
// bitmap at the rectangle it was given, rotated about the centre and mirrored when flipped. The mirror and
// the scale show in the View's own getScaleX/getScaleY, which is what the saver reads.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    /** Degrees, clockwise. */
    public int rotateAngle;
    /** Mirrored left to right. */
    public boolean isFlipped;
    /** Whether `scale` applies; when false the image keeps its given size. */
    public boolean isScaled;
    public float scale = 1f;

    private Bitmap bitmap;
    /** Where the unrotated bitmap sits on screen; empty means fitted to the view. */
    private final RectF bitmapRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bitmap and its on-screen rectangle (for example ImageViewTouch.getBitmapRect). */
    public void setBitmap(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        if (rect == null) {
            bitmapRect.setEmpty();
        } else {
            bitmapRect.set(rect);
        }
        invalidate();
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    /** The rotated bitmap's bounding box in bitmap pixels, at the origin: the size of the saved picture. */
    public RectF getImageNewRect() {
        if (bitmap == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateAngle);
        matrix.mapRect(rect);
        rect.offsetTo(0, 0);
        return rect;
    }

    @Override
    public float getScaleX() {
        float s = (isScaled ? scale : 1f) * super.getScaleX();
        return isFlipped ? -s : s;
    }

    @Override
    public float getScaleY() {
        return (isScaled ? scale : 1f) * super.getScaleY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF dst = new RectF(bitmapRect);
        if (dst.isEmpty()) {
            float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            float w = bitmap.getWidth() * fit;
            float h = bitmap.getHeight() * fit;
            dst.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        }
        float cx = dst.centerX();
        float cy = dst.centerY();
        // A quarter turn can make the picture taller than the view: shrink it until it fits again.
        RectF box = new RectF(dst);
        Matrix rotation = new Matrix();
        rotation.setRotate(rotateAngle, cx, cy);
        rotation.mapRect(box);
        float s = Math.min(1f, Math.min(getWidth() / box.width(), getHeight() / box.height())) * (isScaled ? scale : 1f);
        canvas.save();
        // Same order as the saver: mirror and scale about the centre, then rotate.
        canvas.scale(isFlipped ? -s : s, s, cx, cy);
        canvas.rotate(rotateAngle, cx, cy);
        canvas.drawBitmap(bitmap, null, dst, paint);
        canvas.restore();
    }
}
