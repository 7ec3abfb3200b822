/*
 * Holds a filter image view, a plain image view and a label for this item layout. It passes a zero
 * observable-field count to the data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFilterStyleBinding extends ViewDataBinding {

  @NonNull
  public final ImageFilterView filterImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  public ItemRvFilterStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageFilterView filterImage, ImageView image, TextView label) {
    // The cast to Object picks the base constructor overload that takes an Object component. A
    // count of 0 means no observed fields.
    super((Object) _bindingComponent, _root, 0);
    this.filterImage = filterImage;
    this.image = image;
    this.label = label;
  }
}
