// Stand-in for the image-editing library's crop frame (com.stark.imgedit.view.CropImageView): a view laid over
// the image that draws a crop rectangle and lets the user move it or drag its corners, keeping a chosen
// width/height ratio and staying inside the bitmap's rectangle.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int CORNER = 2;

    private final RectF cropRect = new RectF();
    /** The area the crop may cover: the bitmap's rectangle on screen. */
    private final RectF bounds = new RectF();
    /** Width / height, or -1 for a free crop. */
    private float ratio = -1f;
    private int mode = NONE;
    /** For CORNER: which side the dragged corner is on. */
    private boolean dragRight;
    private boolean dragBottom;
    private float lastX;
    private float lastY;
    private final float handleSize;
    private final float minSize;
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleSize = 24 * density;
        minSize = 32 * density;
        dimPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        cornerPaint.setColor(Color.WHITE);
    }

    /** Sets the crop to `rect`, which also becomes the area the crop may cover; the ratio turns free. */
    public void setCropRect(RectF rect) {
        bounds.set(rect);
        cropRect.set(rect);
        ratio = -1f;
        invalidate();
    }

    /** The largest centred crop of that ratio inside bitmapRect; a ratio of -1 (free) takes all of it. */
    public void setRatioCropRect(RectF bitmapRect, float ratio) {
        this.ratio = ratio;
        bounds.set(bitmapRect);
        if (ratio <= 0f) {
            cropRect.set(bitmapRect);
        } else {
            float w = bounds.width();
            float h = w / ratio;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * ratio;
            }
            cropRect.set(bounds.centerX() - w / 2f, bounds.centerY() - h / 2f, bounds.centerX() + w / 2f, bounds.centerY() + h / 2f);
            cropRect.intersect(bounds);
        }
        invalidate();
    }

    /** A copy, in view coordinates. */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, linePaint);
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3f;
            float y = cropRect.top + cropRect.height() * i / 3f;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
        }
        float r = handleSize / 4f;
        canvas.drawCircle(cropRect.left, cropRect.top, r, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.top, r, cornerPaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, r, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, r, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragRight = Math.abs(x - cropRect.right) < Math.abs(x - cropRect.left);
                dragBottom = Math.abs(y - cropRect.bottom) < Math.abs(y - cropRect.top);
                float cornerX = dragRight ? cropRect.right : cropRect.left;
                float cornerY = dragBottom ? cropRect.bottom : cropRect.top;
                if (Math.abs(x - cornerX) <= handleSize && Math.abs(y - cornerY) <= handleSize) {
                    mode = CORNER;
                } else if (cropRect.contains(x, y)) {
                    mode = MOVE;
                } else {
                    mode = NONE;
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    float dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, x - lastX));
                    float dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (mode == CORNER) {
                    dragCorner(x, y);
                }
                invalidate();
                break;
            default:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** The opposite corner stays put; the dragged one stays inside the bounds and on its own side. */
    private void dragCorner(float x, float y) {
        float anchorX = dragRight ? cropRect.left : cropRect.right;
        float anchorY = dragBottom ? cropRect.top : cropRect.bottom;
        float w = dragRight ? Math.min(Math.max(x, anchorX + minSize), bounds.right) - anchorX
                : anchorX - Math.max(Math.min(x, anchorX - minSize), bounds.left);
        float h = dragBottom ? Math.min(Math.max(y, anchorY + minSize), bounds.bottom) - anchorY
                : anchorY - Math.max(Math.min(y, anchorY - minSize), bounds.top);
        if (ratio > 0f) {
            // Shrinking the longer side keeps the corner inside the box already clamped above.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = dragRight ? anchorX : anchorX - w;
        float top = dragBottom ? anchorY : anchorY - h;
        cropRect.set(left, top, left + w, top + h);
    }
}
