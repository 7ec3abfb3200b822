/*
 * Abstract binding for a popup that exposes one text view as a final field; it registers zero
 * observable fields with ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupIdCameraStyleBinding extends ViewDataBinding {
    public final TextView textView;

    public PopupIdCameraStyleBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView textView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.textView = textView;
    }
}
