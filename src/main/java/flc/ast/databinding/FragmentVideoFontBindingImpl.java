/*
 * Completes the three-view binding by handing its views to the parent and tracking a dirty flag
 * under the instance lock. invalidateAll sets the flag and executeBindings clears it. No view
 * property is ever written.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkEditText;

import flc.ast.R;

public class FragmentVideoFontBindingImpl extends FragmentVideoFontBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids map to 1 through 3 in insertion order, so R.id.rvFontColor gives 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.rvFontColor, 3);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public FragmentVideoFontBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEditText editText
        , RecyclerView recyclerView
        , ImageView imageView) {
        // Passed as edit text, list, then image to match the parent's parameter order, which
        // differs from its field order.
        super(bindingComponent, root, editText, recyclerView, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set to 1, so hasPendingBindings returns true until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
