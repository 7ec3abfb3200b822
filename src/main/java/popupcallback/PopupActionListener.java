/*
 * Click listener that dismisses the popup it was built with; onClick ignores mode, so both modes
 * act alike and differ only in where they are attached.
 */
package popupcallback;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Closes its popup: mode 0 is FilterPopup's close icon, mode 1 IdCameraPopup's tip.
 */
public class PopupActionListener implements View.OnClickListener {
    public final BasePopupView popup;
    public final int mode;

    public PopupActionListener(BasePopupView popup, int mode) {
        this.popup = popup;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
