/*
 * Holds the single image view of this item layout and tells the data-binding base class that no
 * observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvGirdStyleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  public ItemRvGirdStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image) {
    // The Object cast selects the base constructor overload. The 0 is the observed-field count.
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
  }
}
