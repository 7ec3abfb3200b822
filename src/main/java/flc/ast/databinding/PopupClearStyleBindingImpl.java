/*
 * Concrete data binding for a popup whose views take no bound variables or expressions, so all it
 * does is track one dirty flag. invalidateAll marks the binding dirty and asks for a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether it is still set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class PopupClearStyleBindingImpl extends PopupClearStyleBinding {

    /**
     * Maps three of the popup's view ids to the indices 1, 2 and 3, in the order they are put; it
     * is filled once, at class load.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPopupLabel, 1);
        sViewsWithIds.put(R.id.tvPopupCancel, 2);
        sViewsWithIds.put(R.id.tvPopupConfirm, 3);
    }

    /**
     * 0 means no rebind is pending. invalidateAll sets it to 1 and executeBindings resets it, and
     * every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags;

    public PopupClearStyleBindingImpl(
            DataBindingComponent bindingComponent, View root, StkTextView stkTextView, StkTextView stkTextView2, TextView textView) {
        super(bindingComponent, root, stkTextView, stkTextView2, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Takes any variable id, stores nothing and returns true in every case.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
