package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView selectedIcon;
    public final TextView titleText;

    public ItemFilterBinding(DataBindingComponent component, View root, ImageView image, ImageView selectedIcon,
            TextView titleText) {
        super((Object) component, root, 0);
        this.image = image;
        this.selectedIcon = selectedIcon;
        this.titleText = titleText;
    }
}
