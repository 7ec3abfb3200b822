package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemFilterBindingImpl extends ItemFilterBinding {

    // Same image, title and selection-mark ids as item_pic_filter.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131363665, 2);
        sViewsWithIds.put(2131362394, 3);
    }

    public long mDirtyFlags;

    public ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image,
            ImageView selectedIcon, TextView titleText) {
        super(bindingComponent, root, image, selectedIcon, titleText);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
}
