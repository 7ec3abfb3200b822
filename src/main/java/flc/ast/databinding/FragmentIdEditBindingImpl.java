/*
 * Holds a layout's frame container, two linear containers, photo model view, two radio groups,
 * recycler list and sticker view through its abstract parent. Its only state is a dirty flag
 * guarded by the instance lock. invalidateAll sets the flag and calls requestRebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings zeroes it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentIdEditBindingImpl extends FragmentIdEditBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids map to indexes 1 to 12 in the order they are put, so R.id.womanRadio gives 11
        // and R.id.recyclerView gives 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoContainer, 1);
        sViewsWithIds.put(R.id.idPhotoView, 2);
        sViewsWithIds.put(R.id.stickerView, 3);
        sViewsWithIds.put(R.id.colorButton, 4);
        sViewsWithIds.put(R.id.clothingButton, 5);
        sViewsWithIds.put(R.id.colorGroup, 6);
        sViewsWithIds.put(R.id.purRadio, 7);
        sViewsWithIds.put(R.id.gradientRadio, 8);
        sViewsWithIds.put(R.id.clothingGroup, 9);
        sViewsWithIds.put(R.id.manRadio, 10);
        sViewsWithIds.put(R.id.womanRadio, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentIdEditBindingImpl(DataBindingComponent bindingComponent, View root
        , FrameLayout frameLayout
        , StkLinearLayout firstLinearLayout
        , StkLinearLayout secondLinearLayout
        , PhotoModelView photoModelView
        , RadioGroup firstRadioGroup
        , RadioGroup secondRadioGroup
        , StkRecycleView recycleView
        , StickerView stickerView) {
        // The order must match the parent constructor exactly. The two StkLinearLayout arguments
        // share a type, as do the two RadioGroup arguments, so a swap would compile yet bind each
        // field to the other view.
        super(bindingComponent, root, frameLayout, firstLinearLayout, secondLinearLayout, photoModelView,
                firstRadioGroup, secondRadioGroup, recycleView, stickerView);
    }

    @Override
    public final void invalidateAll() {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is reset and no view property is set. After this call hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
