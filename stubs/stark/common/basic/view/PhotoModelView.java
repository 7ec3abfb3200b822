// Stands in for the stark SDK's PhotoModelView (stark.common.basic.view.PhotoModelView): a frame
// holding the image view that shows the cut-out person.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoModelView extends FrameLayout {
    private final ImageView tfImgView;

    public PhotoModelView(Context context) {
        this(context, null);
    }

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tfImgView = new ImageView(context);
        tfImgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(tfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getTfImgView() {
        return tfImgView;
    }
}
