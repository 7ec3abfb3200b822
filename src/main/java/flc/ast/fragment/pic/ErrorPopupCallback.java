/*
 * Popup listener that only acts on dismissal: when the popup closes, it sends a back press to the
 * wrapped fragment's host activity, which leaves the screen. Every other popup event is ignored.
 */
package flc.ast.fragment.pic;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public final class ErrorPopupCallback implements XPopupCallback {

    public final IdEditFragment fragment;

    public ErrorPopupCallback(IdEditFragment idEditFragment) {
        this.fragment = idEditFragment;
    }

    @Override
    public final void onDismiss(BasePopupView popupView) {
        // Precondition: the fragment must still be attached, because getActivity() returns null
        // once it is detached.
        this.fragment.getActivity().onBackPressed();
    }

    @Override
    public final void beforeDismiss(BasePopupView popupView) {
    }

    @Override
    public final void onCreated(BasePopupView popupView) {
    }

    @Override
    public final void beforeShow(BasePopupView popupView) {
    }

    @Override
    public final void onShow(BasePopupView popupView) {
    }

    @Override
    public final void onDrag(BasePopupView popupView, int offset, float percent, boolean isSecondDrag) {
    }

    @Override
    public final void onKeyBoardStateChanged(BasePopupView popupView, int height) {
    }

    @Override
    public final boolean onBackPressed(BasePopupView popupView) {
        // Returning false leaves back-key handling to the popup itself.
        return false;
    }

    @Override
    public final void onClickOutside(BasePopupView popupView) {
    }
}
