package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RelativeLayout layout;

  public final TextView titleText;

  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Views land in final fields once, with no null check, so a null argument stays null.
   */
  public ActivityVideoPreviewBinding(DataBindingComponent component, View root, ImageView imageView,
      RelativeLayout layout, TextView titleText, StandardGSYVideoPlayer videoPlayer) {
    // The cast selects the Object overload; 0 registers no observed local fields.
    super((Object) component, root, 0);
    this.imageView = imageView;
    this.layout = layout;
    this.titleText = titleText;
    this.videoPlayer = videoPlayer;
  }
}
