/*
 * Holds the video editor's views: a GSY video player, a crop view, picture and text sticker
 * layers, a background frame and the title bar controls. The fields are final and set once.
 * Several constructor arguments share a type, so swapping two of them in a call would still
 * compile and bind the wrong view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.CutView;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
    public final CutView cutView;
    public final FrameLayout flBg;
    public final ImageView ivBack;
    public final RelativeLayout layout;
    public final StickerView stickerView;
    public final TextView tvConfirmP;
    public final TextView tvTitle;
    public final TextStickerView textStickerView;
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityVideoEditBinding(DataBindingComponent component, View root, CutView cutView,
            FrameLayout flBg, ImageView ivBack, RelativeLayout layout, StickerView stickerView,
            TextView tvConfirmP, TextView tvTitle, TextStickerView textStickerView,
            StandardGSYVideoPlayer videoPlayer) {
        // The 0 means no observed fields, so only direct calls change these views.
        super((Object) component, root, 0);
        this.cutView = cutView;
        this.flBg = flBg;
        this.ivBack = ivBack;
        this.layout = layout;
        this.stickerView = stickerView;
        this.tvConfirmP = tvConfirmP;
        this.tvTitle = tvTitle;
        this.textStickerView = textStickerView;
        this.videoPlayer = videoPlayer;
    }
}
