/*
 * Abstract binding that holds four views as public final fields, each set once in the constructor:
 * a back image, a relative layout, a title text and a confirm text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicEditBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final RelativeLayout layout;

  public final TextView tvTitle;

  public final TextView tvConfirmP;

  public ActivityPicEditBinding(DataBindingComponent component, View root, ImageView ivBack,
      RelativeLayout layout, TextView tvTitle, TextView tvConfirmP) {
    // The Object cast selects ViewDataBinding's Object-typed constructor, and the 0 tells it to
    // track no observable local fields.
    super((Object) component, root, 0);
    this.ivBack = ivBack;
    this.layout = layout;
    this.tvTitle = tvTitle;
    this.tvConfirmP = tvConfirmP;
  }
}
