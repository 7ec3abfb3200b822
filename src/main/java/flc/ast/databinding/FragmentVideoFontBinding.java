/*
 * Base binding that exposes a layout's edit text, image view and RecyclerView as final fields. The
 * constructor receives them as edit text, list, then image, which differs from the declaration
 * order. Passing 0 to ViewDataBinding tracks no observable local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkEditText;

public abstract class FragmentVideoFontBinding extends ViewDataBinding {
    @NonNull
    public final StkEditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentVideoFontBinding(DataBindingComponent _bindingComponent, View _root
        , StkEditText editText
        , RecyclerView recyclerView
        , ImageView imageView) {
        super((Object) _bindingComponent, _root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
