/*
 * Holds the single rounded image view of this item layout and registers no observable fields with
 * the data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemPicRecordStyleBinding extends ViewDataBinding {

  @NonNull
  public final RoundImageView roundImage;

  public ItemPicRecordStyleBinding(DataBindingComponent _bindingComponent, View _root,
      RoundImageView roundImage) {
    // The Object cast selects the base constructor overload. A count of 0 means no fields are
    // observed.
    super((Object) _bindingComponent, _root, 0);
    this.roundImage = roundImage;
  }
}
