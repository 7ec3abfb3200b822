/*
 * Base binding that exposes a layout's image view, frame container, recycler list and sticker view
 * as final fields assigned from the constructor. The 0 handed to ViewDataBinding means no
 * observable local fields exist, so subclasses have no field changes to handle.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentStickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final StkRecycleView recycleView;

    public FragmentStickerBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView
        , FrameLayout frameLayout
        , StkRecycleView recycleView
        , StickerView stickerView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.recycleView = recycleView;
        this.stickerView = stickerView;
    }
}
