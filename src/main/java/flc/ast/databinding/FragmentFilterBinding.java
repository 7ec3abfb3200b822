/*
 * Abstract binding that keeps an image view and a recycler view as public final fields assigned
 * once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final StkRecycleView recyclerView;

  public FragmentFilterBinding(DataBindingComponent component, View root, ImageView imageView,
      StkRecycleView recyclerView) {
    // The Object cast picks ViewDataBinding's Object-typed constructor; the 0 means no observable
    // local fields.
    super((Object) component, root, 0);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
