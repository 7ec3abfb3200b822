// Stands in for the stark SDK's event/ad proxy (stark.common.basic.event.EventStatProxy): shows the
// app's banner or native ad in the container the page gives.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

import ads.AdController;

public final class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** A banner ad in container. */
    public void statEvent1(Activity activity, ViewGroup container) {
        new AdController(activity, container).loadBanner();
    }

    /** A native ad for container. */
    public void statEvent5(Activity activity, ViewGroup container) {
        new AdController(activity, container).loadNative();
    }
}
