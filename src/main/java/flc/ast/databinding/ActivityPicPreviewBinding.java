/*
 * Abstract binding that exposes four views as public final fields, all set once by its
 * constructor: a preview image, a back image, a layout and a save text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
  public final ImageView ivPreview;

  public final ImageView ivBack;

  public final RelativeLayout layout;

  public final TextView tvSaveImg;

  public ActivityPicPreviewBinding(DataBindingComponent component, View root, ImageView ivPreview,
      ImageView ivBack, RelativeLayout layout, TextView tvSaveImg) {
    // The Object cast picks ViewDataBinding's Object-typed constructor; the 0 means no observable
    // local fields.
    super((Object) component, root, 0);
    this.ivPreview = ivPreview;
    this.ivBack = ivBack;
    this.layout = layout;
    this.tvSaveImg = tvSaveImg;
  }
}
