/*
 * Abstract binding that stores the two text views and registers no observable fields with the
 * data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds this item's title and size text views.
 */
public abstract class ItemRvListStyleBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  public ItemRvListStyleBinding(DataBindingComponent _bindingComponent, View _root,
      TextView tvSize, TextView tvTitle) {
    // Casting to Object picks the base constructor overload. The 0 means no fields are observed.
    // Note that tvSize comes before tvTitle in the parameters.
    super((Object) _bindingComponent, _root, 0);
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }
}
