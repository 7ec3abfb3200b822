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
 * Binds the color adjustment fragment, which has a preview image, a menu, three tabs and three
 * panels, each with a seek bar, and two labels and an icon. Fourteen view ids are indexed 1 to 14
 * in layout order. The constructor forwards four images, four linear layouts, three seek bars and
 * three texts to the superclass. There are no bound expressions, so the methods only manage one
 * dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings resets it.
 */
public class FragmentColorAdjustBindingImpl extends FragmentColorAdjustBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Shared by the three flag methods and guarded by synchronized(this). It holds 0 or 0x1.
     */
    public long mDirtyFlags;

    static {
        // Tabs come first (3 to 5), then each panel is followed by its control (6 to 14).
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.llMenu, 2);
        sViewsWithIds.put(R.id.filterTab, 3);
        sViewsWithIds.put(R.id.neonTab, 4);
        sViewsWithIds.put(R.id.iceTab, 5);
        sViewsWithIds.put(R.id.filterPanel, 6);
        sViewsWithIds.put(R.id.adjustTab, 7);
        sViewsWithIds.put(R.id.contrastSeekBar, 8);
        sViewsWithIds.put(R.id.neonPanel, 9);
        sViewsWithIds.put(R.id.adjustIcon, 10);
        sViewsWithIds.put(R.id.brightnessSeekBar, 11);
        sViewsWithIds.put(R.id.icePanel, 12);
        sViewsWithIds.put(R.id.adjustLabel, 13);
        sViewsWithIds.put(R.id.saturationSeekBar, 14);
    }

    public FragmentColorAdjustBindingImpl(DataBindingComponent component, View root, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, SeekBar firstSeekBar,
            SeekBar secondSeekBar, SeekBar thirdSeekBar, TextView firstText, TextView secondText,
            TextView thirdText) {
        super(component, root, firstImage, secondImage, thirdImage, fourthImage, firstLayout, secondLayout,
                thirdLayout, fourthLayout, firstSeekBar, secondSeekBar, thirdSeekBar, firstText, secondText,
                thirdText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block ends, so the rebind is requested without the lock
        // held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero flag means invalidateAll ran after the last executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every id without storing the value or touching the flag.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, since no view values are bound.
            mDirtyFlags = 0;
        }
    }
}
