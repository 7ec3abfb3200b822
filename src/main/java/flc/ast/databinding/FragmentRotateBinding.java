/*
 * Base binding that exposes a layout's touch image view, rotate view and two text views as final
 * fields. The constructor takes them in a different order from the field declarations and assigns
 * each one by name. Passing 0 to ViewDataBinding tracks no observable local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class FragmentRotateBinding extends ViewDataBinding {
    @NonNull
    public final ImageViewTouch imageView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final RotateImageView rotateView;
    @NonNull
    public final TextView firstTextView;

    public FragmentRotateBinding(DataBindingComponent _bindingComponent, View _root
        , ImageViewTouch imageView
        , RotateImageView rotateView
        , TextView firstTextView
        , TextView secondTextView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.rotateView = rotateView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
