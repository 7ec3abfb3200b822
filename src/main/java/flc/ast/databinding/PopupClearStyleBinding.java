/*
 * Holds the two button text views and a label for this popup layout. It passes a zero
 * observable-field count to the data-binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class PopupClearStyleBinding extends ViewDataBinding {

  @NonNull
  public final StkTextView firstButton;

  @NonNull
  public final StkTextView secondButton;

  @NonNull
  public final TextView label;

  public PopupClearStyleBinding(DataBindingComponent _bindingComponent, View _root,
      StkTextView firstButton, StkTextView secondButton, TextView label) {
    // The cast to Object selects the base constructor overload that takes an Object component. A
    // count of 0 means no fields are observed.
    super((Object) _bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.label = label;
  }
}
