/*
 * Plain stand-in for XPopup's BasePopupView: a full-screen layer laid over the activity's content,
 * holding the popup's own layout (getImplLayoutId) at getImplGravity. No animation or blur.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, right after the impl layout is inflated (again after a destroying dismiss). */
    protected void onCreate() {
    }

    protected int getImplGravity() {
        return Gravity.CENTER;
    }

    public View getPopupImplView() {
        return implView;
    }

    /**
     * Showing is immediate in this stub: the layer is added at once and onShow fires right away,
     * where XPopup fires it after its show animation; the back key never dismisses it either.
     */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
            params.gravity = getImplGravity();
            if (popupInfo.popupWidth > 0) {
                params.width = popupInfo.popupWidth;
            }
            addView(implView, params);
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        ViewGroup content = activityOf(getContext()).findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /**
     * Removal is immediate here too, so onDismiss follows beforeDismiss at once, where XPopup
     * calls it only after the dismiss animation ends.
     */
    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeView(implView);
            implView = null;
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /**
     * Touches that reach here were not taken by the impl layout's own views. Outside it they pass
     * through to the activity when click-through is set; otherwise the layer keeps them and a
     * release outside counts as an outside click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean outside = implView == null || x < implView.getLeft() || x >= implView.getRight()
                || y < implView.getTop() || y >= implView.getBottom();
        if (outside && popupInfo.isClickThrough) {
            return false;
        }
        if (outside && event.getAction() == MotionEvent.ACTION_UP) {
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onClickOutside(this);
            }
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
