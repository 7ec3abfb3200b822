// Stand-in for the image-editing library's sticker layer (com.stark.imgedit.view.StickerView): bitmaps added
// to it are drawn where they are placed; the selected one shows a help box with a delete handle (top left)
// and a rotate-and-scale handle (bottom right), and can be dragged.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;

public class StickerView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int ROTATE = 2;

    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private int nextKey;
    private StickerItem current;
    private boolean showHelpTool = true;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private final float handleRadius;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 10 * density;
        helpPaint.setColor(Color.WHITE);
        helpPaint.setStrokeWidth(1.5f * density);
    }

    /** Adds the bitmap centred, at most half the view's shorter side, selected. */
    public void addBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float room = Math.min(getWidth(), getHeight()) / 2f;
        if (room > 0 && Math.max(w, h) > room) {
            float fit = room / Math.max(w, h);
            w *= fit;
            h *= fit;
        }
        float cx = getWidth() > 0 ? getWidth() / 2f : w / 2f;
        float cy = getHeight() > 0 ? getHeight() / 2f : h / 2f;
        current = new StickerItem(bitmap, new RectF(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f));
        bank.put(nextKey++, current);
        showHelpTool = true;
        invalidate();
    }

    /** Every sticker in the order added, by key. */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /** Off before a capture, so the help box is not drawn into it. */
    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    /** The most recently added or touched sticker, or null. */
    protected StickerItem getCurrentItem() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, bitmapPaint);
        }
        if (showHelpTool && current != null) {
            RectF r = current.dstRect;
            canvas.save();
            canvas.rotate(current.rotateAngle, r.centerX(), r.centerY());
            helpPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(r, helpPaint);
            helpPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(r.left, r.top, handleRadius, helpPaint);
            canvas.drawCircle(r.right, r.bottom, handleRadius, helpPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (showHelpTool && current != null) {
                    float[] p = unrotated(current, x, y);
                    if (Math.hypot(p[0] - current.dstRect.left, p[1] - current.dstRect.top) <= 2 * handleRadius) {
                        bank.values().remove(current);
                        current = null;
                        invalidate();
                        return true;
                    }
                    if (Math.hypot(p[0] - current.dstRect.right, p[1] - current.dstRect.bottom) <= 2 * handleRadius) {
                        mode = ROTATE;
                    }
                }
                if (mode == NONE) {
                    current = null;
                    List<StickerItem> items = new ArrayList<>(bank.values());
                    // The last drawn is on top, so it is hit first.
                    for (int i = items.size() - 1; i >= 0 && current == null; i--) {
                        float[] p = unrotated(items.get(i), x, y);
                        if (items.get(i).dstRect.contains(p[0], p[1])) {
                            current = items.get(i);
                            mode = MOVE;
                        }
                    }
                    showHelpTool |= current != null;
                    invalidate();
                    if (current == null) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    current.dstRect.offset(x - lastX, y - lastY);
                } else if (mode == ROTATE) {
                    rotateAndScale(current, x, y);
                }
                if (mode != NONE) {
                    current.updateMatrix();
                    invalidate();
                }
                break;
            default:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Turns and scales the item about its centre so that its corner handle follows the finger. */
    private void rotateAndScale(StickerItem item, float x, float y) {
        float cx = item.dstRect.centerX();
        float cy = item.dstRect.centerY();
        double before = Math.hypot(lastX - cx, lastY - cy);
        double after = Math.hypot(x - cx, y - cy);
        if (before < 1 || after < 1) {
            return;
        }
        float factor = (float) (after / before);
        if (item.dstRect.width() * factor < 2 * handleRadius || item.dstRect.height() * factor < 2 * handleRadius) {
            factor = 1f;
        }
        float hw = item.dstRect.width() * factor / 2f;
        float hh = item.dstRect.height() * factor / 2f;
        item.dstRect.set(cx - hw, cy - hh, cx + hw, cy + hh);
        item.rotateAngle += (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
    }

    /** The touch point in the item's unrotated frame. */
    private static float[] unrotated(StickerItem item, float x, float y) {
        float[] p = {x, y};
        Matrix matrix = new Matrix();
        matrix.setRotate(-item.rotateAngle, item.dstRect.centerX(), item.dstRect.centerY());
        matrix.mapPoints(p);
        return p;
    }
}
