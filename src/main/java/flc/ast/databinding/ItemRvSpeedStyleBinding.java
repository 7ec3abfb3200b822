/*
 * Holds the single text view of this item layout and registers no observable fields with the
 * data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemRvSpeedStyleBinding extends ViewDataBinding {

  @NonNull
  public final StkTextView speedText;

  public ItemRvSpeedStyleBinding(DataBindingComponent _bindingComponent, View _root,
      StkTextView speedText) {
    // The Object cast picks the base constructor overload. The 0 means no fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.speedText = speedText;
  }
}
