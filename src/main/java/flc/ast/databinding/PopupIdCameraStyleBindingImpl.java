/*
 * Concrete binding for that popup. It has no variables to apply, so executeBindings only clears
 * the dirty flag that invalidateAll sets before it requests a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class PopupIdCameraStyleBindingImpl extends PopupIdCameraStyleBinding {

    /**
     * Holds a single entry, which maps the confirm text view id to index 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPopupConfirm, 1);
    }

    /**
     * 0 means up to date and 1 means a rebind is pending after invalidateAll; it changes only
     * under synchronized(this).
     */
    public long mDirtyFlags;

    public PopupIdCameraStyleBindingImpl(
            DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock the writers use, so a value set by invalidateAll on
     * another thread is seen here.
     */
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
