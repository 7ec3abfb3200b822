package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Concrete binding for the edit screen that has a back button, a title, a confirm label and two
 * containers, with no bound expressions. Five view ids are indexed 1 to 5 in a static table.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag that moves only
 * between 0 and 0x1.
 */
public class ActivityPicEditBindingImpl extends ActivityPicEditBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each entry pairs a layout id with its binding index. Put stores one index per id, so a
        // repeated id would overwrite its earlier index.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvConfirmP, 3);
        sViewsWithIds.put(R.id.event1Container, 4);
        sViewsWithIds.put(R.id.flContainer, 5);
    }

    public ActivityPicEditBindingImpl(DataBindingComponent component, View root, ImageView ivBack,
            RelativeLayout layout, TextView tvTitle, TextView tvConfirmP) {
        super(component, root, ivBack, layout, tvTitle, tvConfirmP);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means a rebind pass that runs right away
                // already sees pending work.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id but neither stores the value nor changes the dirty flag.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view values are bound.
            mDirtyFlags = 0;
        }
    }
}
