package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

/**
 * Binds a list layout that has a back image, a title, two containers and a recycler view, without
 * bound expressions. Five view ids are indexed 1 to 5, and the constructor forwards three of those
 * views to the superclass. One dirty flag drives the rebind cycle: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
public class ActivityVisaListBindingImpl extends ActivityVisaListBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every access happens inside synchronized(this). The value is 0x1 between invalidateAll and
     * the next executeBindings and 0 otherwise.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
    }

    public ActivityVisaListBindingImpl(DataBindingComponent component, View root, ImageView imageView,
            StkRecycleView recyclerView, TextView titleText) {
        super(component, root, imageView, recyclerView, titleText);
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
            // Any nonzero value counts as pending, though only 0x1 is ever written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and ignores the value, so a set never changes the flag.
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
