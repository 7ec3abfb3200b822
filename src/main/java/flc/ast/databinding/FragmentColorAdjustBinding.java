/*
 * Holds the colour-adjust panel's views: a preview image, four panels for filter, adjust, neon and
 * ice, their tabs, and seek bars for contrast, brightness and saturation. adjustTab is an
 * ImageView while the filter, neon and ice tabs are TextViews, so the tabs cannot share one
 * text-setting path. Every field is final and set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentColorAdjustBinding extends ViewDataBinding {
    public final ImageView adjustTab;
    public final ImageView adjustIcon;
    public final ImageView adjustLabel;
    public final ImageView imageView;
    public final LinearLayout filterPanel;
    public final LinearLayout adjustPanel;
    public final LinearLayout neonPanel;
    public final LinearLayout icePanel;
    public final SeekBar contrastSeekBar;
    public final SeekBar brightnessSeekBar;
    public final SeekBar saturationSeekBar;
    public final TextView filterTab;
    public final TextView neonTab;
    public final TextView iceTab;

    public FragmentColorAdjustBinding(DataBindingComponent component, View root, ImageView adjustTab,
            ImageView adjustIcon, ImageView adjustLabel, ImageView imageView, LinearLayout filterPanel,
            LinearLayout adjustPanel, LinearLayout neonPanel, LinearLayout icePanel, SeekBar contrastSeekBar,
            SeekBar brightnessSeekBar, SeekBar saturationSeekBar, TextView filterTab, TextView neonTab,
            TextView iceTab) {
        // The 0 means no observed fields, so moving a seek bar changes nothing here; listeners
        // must act on the views directly.
        super((Object) component, root, 0);
        this.adjustTab = adjustTab;
        this.adjustIcon = adjustIcon;
        this.adjustLabel = adjustLabel;
        this.imageView = imageView;
        this.filterPanel = filterPanel;
        this.adjustPanel = adjustPanel;
        this.neonPanel = neonPanel;
        this.icePanel = icePanel;
        this.contrastSeekBar = contrastSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.filterTab = filterTab;
        this.neonTab = neonTab;
        this.iceTab = iceTab;
    }
}
