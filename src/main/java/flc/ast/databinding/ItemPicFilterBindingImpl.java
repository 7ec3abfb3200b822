/*
 * Concrete binding for an item with an image, a title and a selection image. No variables or
 * fields are bound, so only mDirtyFlags changes. invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.R;

public class ItemPicFilterBindingImpl extends ItemPicFilterBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Static table giving ivFilter slot 1, tvTitle slot 2 and ivSelected slot 3. It is filled
        // once at class load.
        sViewsWithIds.put(R.id.ivFilter, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivSelected, 3);
    }

    /**
     * The observable-field count comes from the caller and goes unchanged to the parent
     * constructor.
     */
    public ItemPicFilterBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that the writers use, so a flag set by invalidateAll on
     * another thread is seen.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
