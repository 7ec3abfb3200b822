// Stand-in for the RangeSeekBar library's bar (com.jaygoo.widget.RangeSeekBar) in its single-thumb use: a
// value between min and max progress (0 and 100), set by code or dragged, reported to the listener as it
// changes (left and right value are the one value).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    /**
     * The range is fixed at 0 to 100 in this stub, while the library's bar also takes its range
     * from setRange or its XML attributes, with 0 and 100 only as defaults.
     */
    private final float minProgress = 0f;
    private final float maxProgress = 100f;
    private float progress;
    private OnRangeChangedListener listener;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // attrs go no further than View here, so the library's own XML attributes (mode, range,
        // colours, thumb look) are ignored and the bar is always drawn plain white.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Vertical bars run from min at the bottom to max at the top. */
    protected boolean isVertical() {
        return false;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float value) {
        progress = Math.max(minProgress, Math.min(maxProgress, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = (int) (2 * thumbRadius) + getPaddingLeft() + getPaddingRight();
        int length = (int) (20 * thumbRadius);
        setMeasuredDimension(resolveSize(isVertical() ? thickness : length, widthMeasureSpec),
                resolveSize(isVertical() ? length : thickness, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float length = (isVertical() ? getHeight() : getWidth()) - 2 * thumbRadius;
        float across = (isVertical() ? getWidth() : getHeight()) / 2f;
        float along = thumbRadius + length * (progress - minProgress) / (maxProgress - minProgress);
        if (isVertical()) {
            // Flip along the bar, so min sits at the bottom.
            canvas.save();
            canvas.rotate(-90f);
            canvas.translate(-getHeight(), 0);
        }
        paint.setColor(0x66FFFFFF);
        canvas.drawLine(thumbRadius, across, thumbRadius + length, across, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(thumbRadius, across, along, across, paint);
        canvas.drawCircle(along, across, thumbRadius, paint);
        if (isVertical()) {
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float length = (isVertical() ? getHeight() : getWidth()) - 2 * thumbRadius;
        float along = isVertical() ? getHeight() - event.getY() : event.getX();
        float value = minProgress + (maxProgress - minProgress) * (along - thumbRadius) / Math.max(1f, length);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (listener != null) {
                listener.onStartTrackingTouch(this, true);
            }
        }
        progress = Math.max(minProgress, Math.min(maxProgress, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, true);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this, true);
            }
        }
        return true;
    }
}
