/*
 * Bottom sheet that inflates popup_id_camera_style and wires its text view to a
 * PopupActionListener with tag 1, which is the only behaviour it adds.
 */
package flc.ast.popup;

import popupcallback.PopupActionListener;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;
import flc.ast.databinding.PopupIdCameraStyleBinding;

public class IdCameraPopup extends BottomPopupView {
    public IdCameraPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_id_camera_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds to the content view the popup has already inflated from getImplLayoutId.
        PopupIdCameraStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.textView.setOnClickListener(new PopupActionListener(this, 1));
    }
}
