/*
 * Holds the album screen's views: the back and confirm controls, a title, the grid list and its
 * surrounding layout. All are final and set once by the constructor, so callers use these fields
 * instead of searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelectAlbumBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RelativeLayout layout;
    public final StkRecycleView rvAlbum;
    public final TextView titleText;
    public final TextView tvConfirm;

    public ActivitySelectAlbumBinding(DataBindingComponent component, View root, ImageView ivBack,
            RelativeLayout layout, StkRecycleView rvAlbum, TextView titleText, TextView tvConfirm) {
        // The 0 means no observed fields.
        super((Object) component, root, 0);
        this.ivBack = ivBack;
        this.layout = layout;
        this.rvAlbum = rvAlbum;
        this.titleText = titleText;
        this.tvConfirm = tvConfirm;
    }
}
