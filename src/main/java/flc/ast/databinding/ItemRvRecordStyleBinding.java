/*
 * Holds an image view, a rounded image view and a text view for this item layout. It passes a zero
 * observable-field count to the data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class ItemRvRecordStyleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final StkTextView text;

  public ItemRvRecordStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image, RoundImageView roundImage, StkTextView text) {
    // The cast to Object selects the base constructor overload that takes an Object component. The
    // 0 is the number of observed fields.
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
    this.roundImage = roundImage;
    this.text = text;
  }
}
