package flc.ast.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class ErrorPopup extends CenterPopupView {
    public ErrorPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // Raw generated layout id; it goes stale if resource ids are regenerated.
        return 2131559072;
    }
}
