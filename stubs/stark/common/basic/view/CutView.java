// Stands in for the stark SDK's crop frame (stark.common.basic.view.CutView): a frame over the
// video that is moved by dragging inside it and resized by dragging a corner.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {
    private static final int NONE = -1;
    private static final int MOVE = 4;

    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final float touchSize;
    private final float minSize;
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        maskPaint.setColor(0x99000000);
    }

    /** The frame as {left, top, right, bottom} in this view's pixels. */
    public float[] getCutArr() {
        return new float[]{frame.left, frame.top, frame.right, frame.bottom};
    }

    /** Width of the whole area the frame moves in, the scale of getCutArr's x values. */
    public int getRectWidth() {
        return getWidth();
    }

    public int getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new area starts with the frame covering all of it.
        frame.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        float inset = framePaint.getStrokeWidth() / 2;
        canvas.drawRect(frame.left + inset, frame.top + inset, frame.right - inset, frame.bottom - inset, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) return false;
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    // Corners are numbered 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left.
    private int hitTest(float x, float y) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touchSize && Math.abs(y - corners[i][1]) <= touchSize) return i;
        }
        return frame.contains(x, y) ? MOVE : NONE;
    }

    private void drag(float dx, float dy) {
        if (dragMode == MOVE) {
            dx = Math.max(-frame.left, Math.min(dx, getWidth() - frame.right));
            dy = Math.max(-frame.top, Math.min(dy, getHeight() - frame.bottom));
            frame.offset(dx, dy);
            return;
        }
        if (dragMode == 0 || dragMode == 3) {
            frame.left = Math.max(0, Math.min(frame.left + dx, frame.right - minSize));
        } else {
            frame.right = Math.min(getWidth(), Math.max(frame.right + dx, frame.left + minSize));
        }
        if (dragMode == 0 || dragMode == 1) {
            frame.top = Math.max(0, Math.min(frame.top + dy, frame.bottom - minSize));
        } else {
            frame.bottom = Math.min(getHeight(), Math.max(frame.bottom + dy, frame.top + minSize));
        }
    }
}
