/*
 * Forwards two events into BeautyCameraActivity: a filter picked in the popup is applied straight
 * to its camera view, and a finished countdown triggers the shot through the activity's static
 * takePicture.
 */
package flc.ast.activity;

import com.otaliastudios.cameraview.filter.Filter;

import popupcallback.FilterSelectListener;
import readyview.ReadyDelegate;

/**
 * The beauty camera's answer to its filter popup and to the end of its countdown.
 */
public class BeautyCameraListener implements FilterSelectListener, ReadyDelegate {
    public final BeautyCameraActivity activity;

    public BeautyCameraListener(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(Filter filter) {
        activity.mDataBinding.cameraView.setFilter(filter);
    }

    @Override
    public void onReadyFinished() {
        BeautyCameraActivity.takePicture(activity);
    }
}
