package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binds the beauty adjustment fragment, which has a preview image, a menu, two tabs with their
 * panels, labels and two seek bars, with no bound expressions. Ten view ids are indexed 1 to 10,
 * and the constructor forwards three images, three linear layouts, two seek bars and two texts to
 * the superclass. One dirty flag handles rebinding: invalidateAll sets 0x1 and requests a rebind,
 * hasPendingBindings checks it, and executeBindings clears it without updating any view.
 */
public class FragmentBeautyBindingImpl extends FragmentBeautyBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Touched only under this object's lock; 0 means no pending rebind.
     */
    public long mDirtyFlags;

    static {
        // Ids are indexed in layout order, tabs before panels, starting at 1.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.llMenu, 2);
        sViewsWithIds.put(R.id.dressTab, 3);
        sViewsWithIds.put(R.id.whiteTab, 4);
        sViewsWithIds.put(R.id.whitePanel, 5);
        sViewsWithIds.put(R.id.smoothLabel, 6);
        sViewsWithIds.put(R.id.whiteSeekBar, 7);
        sViewsWithIds.put(R.id.dressPanel, 8);
        sViewsWithIds.put(R.id.smoothIcon, 9);
        sViewsWithIds.put(R.id.smoothSeekBar, 10);
    }

    public FragmentBeautyBindingImpl(DataBindingComponent component, View root, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, SeekBar firstSeekBar, SeekBar secondSeekBar, TextView firstText,
            TextView secondText) {
        super(component, root, firstImage, secondImage, thirdImage, firstLayout, secondLayout, thirdLayout,
                firstSeekBar, secondSeekBar, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a fixed value rather than OR-ing in bits, because only one flag is used.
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
        // Reports any variable as handled while storing nothing, so the seek bars and tabs are
        // never driven by bound variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
