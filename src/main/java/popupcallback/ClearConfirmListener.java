/*
 * Called by PopupClickListener's confirm button, just before the clear popup closes.
 */
package popupcallback;

/**
 * Told when the clear popup is confirmed.
 */
public interface ClearConfirmListener {
    void onConfirm();
}
