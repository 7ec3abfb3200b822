/*
 * Centered popup that only shows the popup_error_style layout and adds no behaviour of its own.
 */
package flc.ast.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.R;

public class ErrorPopup extends CenterPopupView {
    public ErrorPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_error_style;
    }
}
