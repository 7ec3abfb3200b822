/*
 * Keeps the activity's crop overlay the same size as the view this listener is registered on,
 * copying each new layout's width and height into the overlay's FrameLayout parameters.
 */
package flc.ast.fragment.video;

import android.view.View;
import android.widget.FrameLayout;

public final class CutViewLayoutListener implements View.OnLayoutChangeListener {
    public final VideoCropFragment fragment;

    public CutViewLayoutListener(VideoCropFragment videoCropFragment) {
        this.fragment = videoCropFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BaseVideoEditFragment baseVideoEditFragment = this.fragment;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseVideoEditFragment.mVideoEditActivity.mCutView.getLayoutParams();
        // Only the new bounds are used; for example, left 0 and right 1080 give a width of 1080.
        layoutParams.width = right - left;
        layoutParams.height = bottom - top;
        baseVideoEditFragment.mVideoEditActivity.mCutView.setLayoutParams(layoutParams);
    }
}
