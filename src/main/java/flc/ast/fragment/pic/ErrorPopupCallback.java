package flc.ast.fragment.pic;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * The only active hook is onDismiss, which leaves the screen. Every other callback is deliberately
 * empty.
 */
public final class ErrorPopupCallback implements XPopupCallback {

    public final IdEditFragment fragment;

    public ErrorPopupCallback(IdEditFragment idEditFragment) {
        this.fragment = idEditFragment;
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void onDismiss(BasePopupView popupView) {
        // This fires on every dismissal, whatever caused it. The fragment must still be attached,
        // because getActivity() returns null otherwise.
        this.fragment.getActivity().onBackPressed();
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void beforeDismiss(BasePopupView popupView) {
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void onCreated(BasePopupView popupView) {
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void beforeShow(BasePopupView popupView) {
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void onShow(BasePopupView popupView) {
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void onDrag(BasePopupView popupView, int offset, float percent, boolean isSecondDrag) {
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void onKeyBoardStateChanged(BasePopupView popupView, int height) {
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    @Override // com.lxj.xpopup.interfaces.XPopupCallback
    public final void onClickOutside(BasePopupView popupView) {
    }
}
