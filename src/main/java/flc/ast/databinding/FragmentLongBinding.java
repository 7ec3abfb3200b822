/*
 * Base binding that exposes a layout's single SubsamplingScaleImageView as a final field; the
 * constructor passes 0 to ViewDataBinding, so no observable local fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class FragmentLongBinding extends ViewDataBinding {
    @NonNull
    public final SubsamplingScaleImageView imageView;

    public FragmentLongBinding(DataBindingComponent _bindingComponent, View _root
        , SubsamplingScaleImageView imageView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
