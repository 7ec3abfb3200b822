/*
 * Binds a layout of three image views, four linear containers and two relative containers by
 * passing them straight to its abstract parent. A single lock-guarded dirty flag records whether a
 * rebind is pending. invalidateAll raises the flag and requests a rebind, and executeBindings
 * lowers it without updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

import flc.ast.R;

public class FragmentIdBindingImpl extends FragmentIdBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids get indexes 1 to 9 in the order they are put; R.id.visaBig, for instance, maps
        // to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCamera, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.idCreate, 3);
        sViewsWithIds.put(R.id.idAlbum, 4);
        sViewsWithIds.put(R.id.idStart, 5);
        sViewsWithIds.put(R.id.idPhoto, 6);
        sViewsWithIds.put(R.id.visaSmall, 7);
        sViewsWithIds.put(R.id.visaBig, 8);
        sViewsWithIds.put(R.id.event5Container, 9);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentIdBindingImpl(DataBindingComponent bindingComponent, View root
        , ImageView firstImageView
        , ImageView secondImageView
        , ImageView thirdImageView
        , StkLinearLayout firstLinearLayout
        , StkLinearLayout secondLinearLayout
        , StkLinearLayout thirdLinearLayout
        , StkLinearLayout fourthLinearLayout
        , RelativeLayout firstRelativeLayout
        , RelativeLayout secondRelativeLayout) {
        // Arguments go through in the parent's parameter order. Three are ImageView and four are
        // StkLinearLayout, so swapping two of the same type still compiles but hands the parent
        // the wrong view.
        super(bindingComponent, root, firstImageView, secondImageView, thirdImageView, firstLinearLayout,
                secondLinearLayout, thirdLinearLayout, fourthLinearLayout, firstRelativeLayout, secondRelativeLayout);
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
        // Held under the same lock as the writers, so a flag set by invalidateAll on another
        // thread is seen here.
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
}
