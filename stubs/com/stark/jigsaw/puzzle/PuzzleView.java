// Stand-in for the puzzle library's view (com.stark.jigsaw.puzzle.PuzzleView): draws one piece (bitmap) per
// area of its layout, centre-cropped into the area, with the lines between areas. With touch on, a tap
// picks a piece (highlighted) and a drag moves the picture inside its area.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private PuzzleLayout layout;
    private final List<Bitmap> pieces = new ArrayList<>();
    /** Each piece's drag inside its area, in pixels. */
    private final List<PointF> offsets = new ArrayList<>();
    private boolean needDrawLine = true;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    /** The picked piece, or -1. */
    private int handling = -1;
    private float lastX;
    private float lastY;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        areaPaint.setColor(0xFFDDDDDD);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(0xFFB4A8FF);
        handlePaint.setStrokeWidth(3 * density);
        handlePaint.setStyle(Paint.Style.STROKE);
    }

    /** Drops the pieces of the old layout. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        offsets.clear();
        handling = -1;
        invalidate();
    }

    /** Fills the empty areas in order; pieces beyond the last area are ignored. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (layout == null || pieces.size() >= layout.getAreaCount()) {
                break;
            }
            pieces.add(bitmap);
            offsets.add(new PointF());
        }
        invalidate();
    }

    /** Removes the pick highlight, for example before a capture. */
    public void clearHandling() {
        handling = -1;
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    private float contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float contentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private Path areaPath(float[] area) {
        Path path = new Path();
        for (int k = 0; k < area.length; k += 2) {
            float x = getPaddingLeft() + area[k] * contentWidth();
            float y = getPaddingTop() + area[k + 1] * contentHeight();
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getAreaCount(); i++) {
            Path path = areaPath(layout.getArea(i));
            Bitmap piece = i < pieces.size() ? pieces.get(i) : null;
            if (piece == null) {
                canvas.drawPath(path, areaPaint);
                continue;
            }
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            float scale = Math.max(bounds.width() / piece.getWidth(), bounds.height() / piece.getHeight());
            // The drag may not uncover any part of the area.
            PointF offset = offsets.get(i);
            float spareX = (piece.getWidth() * scale - bounds.width()) / 2f;
            float spareY = (piece.getHeight() * scale - bounds.height()) / 2f;
            offset.set(Math.max(-spareX, Math.min(spareX, offset.x)), Math.max(-spareY, Math.min(spareY, offset.y)));
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(bounds.centerX() - piece.getWidth() * scale / 2f + offset.x,
                    bounds.centerY() - piece.getHeight() * scale / 2f + offset.y);
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(piece, matrix, bitmapPaint);
            canvas.restore();
        }
        if (needDrawLine) {
            for (int i = 0; i < layout.getAreaCount(); i++) {
                drawInnerEdges(canvas, layout.getArea(i));
            }
        }
        if (needDrawOuterLine) {
            float half = linePaint.getStrokeWidth() / 2f;
            canvas.drawRect(getPaddingLeft() + half, getPaddingTop() + half,
                    getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half, linePaint);
        }
        if (handling >= 0 && handling < layout.getAreaCount()) {
            canvas.drawPath(areaPath(layout.getArea(handling)), handlePaint);
        }
    }

    /** Edges on the outer border are left to the outer line. */
    private void drawInnerEdges(Canvas canvas, float[] area) {
        for (int k = 0; k < area.length; k += 2) {
            int n = (k + 2) % area.length;
            float x0 = area[k], y0 = area[k + 1], x1 = area[n], y1 = area[n + 1];
            boolean outer = (x0 == x1 && (x0 == 0f || x0 == 1f)) || (y0 == y1 && (y0 == 0f || y0 == 1f));
            if (!outer) {
                canvas.drawLine(getPaddingLeft() + x0 * contentWidth(), getPaddingTop() + y0 * contentHeight(),
                        getPaddingLeft() + x1 * contentWidth(), getPaddingTop() + y1 * contentHeight(), linePaint);
            }
        }
    }

    /** The area holding the point (ray casting over the polygon), or -1. */
    private int areaAt(float x, float y) {
        float fx = (x - getPaddingLeft()) / contentWidth();
        float fy = (y - getPaddingTop()) / contentHeight();
        for (int i = 0; layout != null && i < layout.getAreaCount(); i++) {
            float[] area = layout.getArea(i);
            boolean inside = false;
            for (int k = 0, j = area.length - 2; k < area.length; j = k, k += 2) {
                if ((area[k + 1] > fy) != (area[j + 1] > fy)
                        && fx < (area[j] - area[k]) * (fy - area[k + 1]) / (area[j + 1] - area[k + 1]) + area[k]) {
                    inside = !inside;
                }
            }
            if (inside) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handling = areaAt(x, y);
            invalidate();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && handling >= 0 && handling < offsets.size()) {
            offsets.get(handling).offset(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
