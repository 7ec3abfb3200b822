/*
 * Bottom-sheet confirmation popup that inflates popup_clear_style, optionally replaces the label
 * with text, and routes its two buttons to PopupClickListener with indices 0 and 1. The text field
 * must be set before the popup is created, because onCreate reads it only once.
 */
package flc.ast.popup;

import popupcallback.ClearConfirmListener;
import popupcallback.PopupClickListener;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;
import flc.ast.databinding.PopupClearStyleBinding;

public class ClearPopup extends BottomPopupView {
    public ClearConfirmListener listener;
    public String text;

    public ClearPopup(Context context) {
        super(context);
    }


    public void setListener(ClearConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_clear_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupClearStyleBinding popupClearStyleBinding = DataBindingUtil.bind(getPopupImplView());
        // A null or empty text keeps the label from the layout.
        if (!TextUtils.isEmpty(text)) {
            popupClearStyleBinding.label.setText(text);
        }
        popupClearStyleBinding.firstButton.setOnClickListener(new PopupClickListener(this, 0));
        popupClearStyleBinding.secondButton.setOnClickListener(new PopupClickListener(this, 1));
    }
}
