/*
 * Holds the two image views of this item layout, passing an observable-field count of zero to the
 * data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClothingStyleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public ItemClothingStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView firstImage, ImageView secondImage) {
    // The cast to Object selects the base constructor overload that takes an Object component
    // rather than a DataBindingComponent.
    super((Object) _bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
