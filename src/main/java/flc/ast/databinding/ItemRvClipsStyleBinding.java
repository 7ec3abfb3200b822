/*
 * Holds the image and label views of this item layout and registers no observable fields with the
 * data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvClipsStyleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  public ItemRvClipsStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image, TextView label) {
    // The Object cast selects the base constructor overload. The 0 is the number of observed
    // fields.
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
    this.label = label;
  }
}
