/*
 * Abstract binding that holds a back image, a recycler view and a title text as public final
 * fields assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVisaListBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final StkRecycleView recyclerView;

  public final TextView titleText;

  public ActivityVisaListBinding(DataBindingComponent component, View root, ImageView imageView,
      StkRecycleView recyclerView, TextView titleText) {
    // The Object cast chooses ViewDataBinding's Object-typed constructor; the 0 means no
    // observable fields are tracked.
    super((Object) component, root, 0);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
