/*
 * Concrete binding for the filter-image, image and label item. No variables or fields are bound,
 * so its state is one dirty flag. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it, and hasPendingBindings checks it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ItemRvFilterStyleBindingImpl extends ItemRvFilterStyleBinding  {

    /**
     * Static table giving ivFilter slot 1, tvTitle slot 2 and ivSelected slot 3. It is built once
     * when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivFilter, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivSelected, 3);
    }

    /**
     * Forwards the three views in the parent's order: filterImage, image, then label.
     */
    public ItemRvFilterStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageFilterView filterImage,
            ImageView image, TextView label) {
        super(bindingComponent, root, filterImage, image, label);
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field id, so no observable change triggers a rebind.
     */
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
