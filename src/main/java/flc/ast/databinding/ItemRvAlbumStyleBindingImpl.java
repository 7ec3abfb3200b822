/*
 * Concrete binding for the frame, image and text item. No variables or fields are bound, so
 * mDirtyFlags is its whole state. invalidateAll sets it to 1 and asks for a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tests it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class ItemRvAlbumStyleBindingImpl extends ItemRvAlbumStyleBinding  {

    /**
     * Slots follow put order: ivImage is 1, flAlbumItem is 2 and tvItemText is 3. The table is
     * filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.flAlbumItem, 2);
        sViewsWithIds.put(R.id.tvItemText, 3);
    }

    /**
     * Forwards the three views in the parent's parameter order: container, then image, then text.
     */
    public ItemRvAlbumStyleBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout container,
            ImageView image, StkTextView text) {
        super(bindingComponent, root, container, image, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, because no variables are declared here.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
