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

/**
 * Eight views and no variables, so executeBindings only resets the flag.
 */
public class FragmentIdEditBindingImpl extends FragmentIdEditBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve ids map to indexes 1 through 12, which is more ids than the constructor takes
        // views.
        sViewsWithIds.put(2131362180, 1);
        sViewsWithIds.put(2131363295, 2);
        sViewsWithIds.put(2131363495, 3);
        sViewsWithIds.put(2131363139, 4);
        sViewsWithIds.put(2131363138, 5);
        sViewsWithIds.put(2131363340, 6);
        sViewsWithIds.put(2131363320, 7);
        sViewsWithIds.put(2131363321, 8);
        sViewsWithIds.put(2131363339, 9);
        sViewsWithIds.put(2131363323, 10);
        sViewsWithIds.put(2131363319, 11);
        // This id has index 12 here but index 2 in FragmentFilterBindingImpl and
        // FragmentPuzzleBindingImpl.
        sViewsWithIds.put(2131363377, 12);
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
        // Both StkLinearLayouts and both RadioGroups share a type, so a swapped argument compiles
        // and binds the wrong view.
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
            // Returns true for every id and ignores the value, including null.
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
}
