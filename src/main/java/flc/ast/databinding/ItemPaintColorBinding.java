/*
 * Abstract binding that passes the component, root view and observable-field count straight to the
 * data-binding base class, with no views of its own.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPaintColorBinding extends ViewDataBinding {

  public ItemPaintColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
