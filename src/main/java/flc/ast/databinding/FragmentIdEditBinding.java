/*
 * Holds the ID-photo editor's views: the photo container with its PhotoModelView and sticker
 * layer, clothing and colour buttons with their radio groups, and a list. The fields are final and
 * set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentIdEditBinding extends ViewDataBinding {
    public final FrameLayout photoContainer;
    // The photo's backdrop is the container's own background, inside the area saved to PNG.
    public final View previewImage;
    public final StkLinearLayout clothingButton;
    public final StkLinearLayout colorButton;
    public final PhotoModelView idPhotoView;
    public final RadioGroup clothingGroup;
    public final RadioGroup colorGroup;
    public final StkRecycleView recyclerView;
    /**
     * photoEditView is a StickerView from the image-edit library.
     */
    public final StickerView photoEditView;

    public FragmentIdEditBinding(DataBindingComponent component, View root, FrameLayout photoContainer,
            StkLinearLayout clothingButton, StkLinearLayout colorButton, PhotoModelView idPhotoView,
            RadioGroup clothingGroup, RadioGroup colorGroup, StkRecycleView recyclerView,
            StickerView photoEditView) {
        super((Object) component, root, 0);
        this.photoContainer = photoContainer;
        // previewImage is not a constructor argument; it is the same object as photoContainer, so
        // changes made through either name affect one view.
        this.previewImage = photoContainer;
        this.clothingButton = clothingButton;
        this.colorButton = colorButton;
        this.idPhotoView = idPhotoView;
        this.clothingGroup = clothingGroup;
        this.colorGroup = colorGroup;
        this.recyclerView = recyclerView;
        this.photoEditView = photoEditView;
    }
}
