/*
 * Concrete binding for a layout holding one RecyclerView. It binds no variables and tracks no
 * observable fields, so its only state is mDirtyFlags. invalidateAll sets the flag,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class FragmentVideoStickerBindingImpl extends FragmentVideoStickerBinding {

    /**
     * Zero means no rebind is pending and invalidateAll writes 1. It is only read or written
     * inside synchronized(this), so all threads see one value.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Static table that gives the rvVideoSticker view id slot 1. It is filled once, when the
        // class loads.
        sViewsWithIds.put(R.id.rvVideoSticker, 1);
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

    public FragmentVideoStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RecyclerView rvStyle) {
        super(bindingComponent, root, rvStyle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
