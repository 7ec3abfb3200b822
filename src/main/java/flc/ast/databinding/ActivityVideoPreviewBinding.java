/*
 * Abstract binding that keeps four views as public final fields set once in the constructor: a
 * back image, a layout, a save text and a standard video player.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final RelativeLayout layout;

  public final TextView tvSaveImg;

  public final StandardGSYVideoPlayer videoPlayer;

  public ActivityVideoPreviewBinding(DataBindingComponent component, View root, ImageView ivBack,
      RelativeLayout layout, TextView tvSaveImg, StandardGSYVideoPlayer videoPlayer) {
    // The Object cast selects ViewDataBinding's Object-typed constructor; passing 0 means the
    // binding tracks no observable local fields, so no field change can mark it dirty.
    super((Object) component, root, 0);
    this.ivBack = ivBack;
    this.layout = layout;
    this.tvSaveImg = tvSaveImg;
    this.videoPlayer = videoPlayer;
  }
}
