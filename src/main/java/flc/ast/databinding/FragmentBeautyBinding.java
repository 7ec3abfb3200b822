/*
 * Holds the beauty panel's views: a preview image, three panels, two text tabs, and seek bars for
 * smoothing and whitening. Each field is final and set once in the constructor. smoothIcon and
 * smoothLabel are both ImageViews while dressTab and whiteTab are TextViews, so code that sets
 * text on the smooth label will not compile against this binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBeautyBinding extends ViewDataBinding {
    public final ImageView smoothIcon;
    public final ImageView smoothLabel;
    public final ImageView imageView;
    public final LinearLayout smoothPanel;
    public final LinearLayout dressPanel;
    public final LinearLayout whitePanel;
    public final SeekBar smoothSeekBar;
    public final SeekBar whiteSeekBar;
    public final TextView dressTab;
    public final TextView whiteTab;

    public FragmentBeautyBinding(DataBindingComponent component, View root, ImageView smoothIcon,
            ImageView smoothLabel, ImageView imageView, LinearLayout smoothPanel, LinearLayout dressPanel,
            LinearLayout whitePanel, SeekBar smoothSeekBar, SeekBar whiteSeekBar, TextView dressTab,
            TextView whiteTab) {
        // The 0 means no observed fields.
        super((Object) component, root, 0);
        this.smoothIcon = smoothIcon;
        this.smoothLabel = smoothLabel;
        this.imageView = imageView;
        this.smoothPanel = smoothPanel;
        this.dressPanel = dressPanel;
        this.whitePanel = whitePanel;
        this.smoothSeekBar = smoothSeekBar;
        this.whiteSeekBar = whiteSeekBar;
        this.dressTab = dressTab;
        this.whiteTab = whiteTab;
    }
}
