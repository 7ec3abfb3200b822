/*
 * Abstract binding that exposes a crop view, a touch-zoom image view and a recycler view as public
 * final fields, each set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentCropBinding extends ViewDataBinding {
  public final CropImageView cropView;

  public final ImageViewTouch imageTouchView;

  public final StkRecycleView recyclerView;

  public FragmentCropBinding(DataBindingComponent component, View root, CropImageView cropView,
      ImageViewTouch imageTouchView, StkRecycleView recyclerView) {
    // The Object cast selects ViewDataBinding's Object-typed constructor, and passing 0 means no
    // observable local fields are watched.
    super((Object) component, root, 0);
    this.cropView = cropView;
    this.imageTouchView = imageTouchView;
    this.recyclerView = recyclerView;
  }
}
