/*
 * Holds the container frame, image and text views of this item layout. It passes a zero
 * observable-field count to the data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemRvAlbumStyleBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StkTextView text;

  public ItemRvAlbumStyleBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, ImageView image, StkTextView text) {
    // Casting to Object picks the base constructor overload that takes an Object component. The 0
    // means no fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.image = image;
    this.text = text;
  }
}
