/*
 * Routes the clear popup's button taps: the listener is called only in confirm mode and only when
 * one is set, and dismissal comes after it, so a cancel or a missing listener still closes the
 * popup.
 */
package popupcallback;

import android.view.View;

import flc.ast.popup.ClearPopup;

/**
 * The clear popup's buttons: mode 0 cancels, mode 1 confirms. Both close the popup.
 */
public class PopupClickListener implements View.OnClickListener {
    public final ClearPopup popup;
    public final int mode;

    public PopupClickListener(ClearPopup popup, int mode) {
        this.popup = popup;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1 && popup.listener != null) {
            popup.listener.onConfirm();
        }
        popup.dismiss();
    }
}
