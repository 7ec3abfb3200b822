/*
 * Completes the sticker binding with one dirty flag held under the instance lock. invalidateAll
 * sets the flag to 1 and requests a rebind, hasPendingBindings checks it against 0, and
 * executeBindings zeroes it without updating the sticker or image views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentStickerBindingImpl extends FragmentStickerBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids map to 1 through 4; R.id.stickerView gives 3, and any id not listed gives 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flSticker, 1);
        sViewsWithIds.put(R.id.ivStickerImage, 2);
        sViewsWithIds.put(R.id.stickerView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentStickerBindingImpl(DataBindingComponent bindingComponent, View root
        , ImageView imageView
        , FrameLayout frameLayout
        , StkRecycleView recycleView
        , StickerView stickerView) {
        super(bindingComponent, root, imageView, frameLayout, recycleView, stickerView);
    }

    @Override
    public final void invalidateAll() {
        // Java does not guarantee an atomic write to a non-volatile long without synchronization.
        // Every read and write of the flag therefore goes through this same instance lock.
        synchronized(this) {
                mDirtyFlags = 1L;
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local field is observed, so no change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
