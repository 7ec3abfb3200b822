// Stand-in for the image-editing library's zoomable image view (com.stark.imgedit.view.imagezoom.ImageViewTouch):
// shows its bitmap fitted to the view and centred, optionally pinch-zoomed and dragged, and reports where
// the bitmap lies on screen.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import imagezoom.DisplayType;

public class ImageViewTouch extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private Bitmap bitmap;
    /** Bitmap pixels to content coordinates, fitted to the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and drag, in content coordinates. */
    private final Matrix userMatrix = new Matrix();
    private boolean scaleEnabled = true;
    private ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = userScale();
                float next = Math.max(1f, Math.min(MAX_ZOOM, current * detector.getScaleFactor()));
                userMatrix.postScale(next / current, next / current, detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        userMatrix.reset();
        updateMatrix();
    }

    /** FIT_TO_SCREEN is the only type: the bitmap is refitted and the user's zoom dropped. */
    public void setDisplayType(DisplayType type) {
        userMatrix.reset();
        updateMatrix();
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Maps bitmap pixels to this view's coordinates (a copy). */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(userMatrix);
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /** The bitmap's rectangle in this view's coordinates, or null without a bitmap. */
    public RectF getBitmapRect() {
        if (bitmap == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleEnabled || bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && userScale() > 1f) {
            userMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            updateMatrix();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private float userScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void updateMatrix() {
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || drawable == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        if (vw > 0 && vh > 0) {
            float scale = Math.min(vw / (float) bitmap.getWidth(), vh / (float) bitmap.getHeight());
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((vw - bitmap.getWidth() * scale) / 2f, (vh - bitmap.getHeight() * scale) / 2f);
        }
        // The drawable's own size can differ from the bitmap's pixels by a density factor.
        Matrix drawMatrix = new Matrix();
        drawMatrix.setScale(bitmap.getWidth() / (float) Math.max(1, drawable.getIntrinsicWidth()),
                bitmap.getHeight() / (float) Math.max(1, drawable.getIntrinsicHeight()));
        drawMatrix.postConcat(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }
}
