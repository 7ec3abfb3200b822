/*
 * Abstract binding for the camera filter popup that holds its close image and its filter list as
 * final fields. The constructor registers zero observable fields, and bind wraps an already
 * inflated view, with the implementation chosen from the layout id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public abstract class PopupFilterCameraStyleBinding extends ViewDataBinding {
    /**
     * There are no observable fields; the constructor passes the same zero straight to
     * ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public final ImageView imageView;
    public final StkRecycleView recyclerView;

    /**
     * The views arrive as arguments and are kept as final fields, so callers reach them without a
     * lookup.
     */
    public PopupFilterCameraStyleBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            ImageView imageView,
            StkRecycleView recyclerView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    // Binds an already inflated popup view; the layout id picks the Impl, so no root tag is read.
    public static PopupFilterCameraStyleBinding bind(View view) {
        return (PopupFilterCameraStyleBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.popup_filter_camera_style);
    }
}
