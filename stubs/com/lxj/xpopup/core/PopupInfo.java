/*
 * Plain stand-in for XPopup's PopupInfo: the options XPopup.Builder hands to a popup, with the
 * library's defaults (shadow on, dismiss on an outside touch).
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public boolean isClickThrough;
    public int popupWidth;
    public XPopupCallback xPopupCallback;
}
