/*
 * Exposes the home layout's two views to HomeActivity, which fills flContainer with the ID tab
 * fragment and llEntries with its entries.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  public final LinearLayout llEntries;

  public ActivityHomeBinding(DataBindingComponent component, View root, FrameLayout flContainer,
      LinearLayout llEntries) {
    super((Object) component, root, 0);
    this.flContainer = flContainer;
    this.llEntries = llEntries;
  }
}
