/*
 * Holds the ID tab's views: three image buttons, four StkLinearLayout entries and two containers.
 * The fields are final and set once by the constructor. Several arguments share a type, so a call
 * that swaps two of them still compiles but binds the wrong view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentIdBinding extends ViewDataBinding {
    public final ImageView visaSmall;
    public final ImageView visaBig;
    public final ImageView idCamera;
    public final StkLinearLayout idPhoto;
    public final StkLinearLayout idStart;
    public final StkLinearLayout idCreate;
    public final StkLinearLayout idAlbum;
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;

    public FragmentIdBinding(DataBindingComponent component, View root, ImageView visaSmall, ImageView visaBig,
            ImageView idCamera, StkLinearLayout idPhoto, StkLinearLayout idStart, StkLinearLayout idCreate,
            StkLinearLayout idAlbum, RelativeLayout event1Container, RelativeLayout event5Container) {
        super((Object) component, root, 0);
        this.visaSmall = visaSmall;
        this.visaBig = visaBig;
        this.idCamera = idCamera;
        this.idPhoto = idPhoto;
        this.idStart = idStart;
        this.idCreate = idCreate;
        this.idAlbum = idAlbum;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
    }
}
