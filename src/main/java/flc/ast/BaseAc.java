/*
 * Generic base activity typed by its data binding; getStartEvent1 hands the given view, which must
 * be a ViewGroup or the cast throws ClassCastException, to EventStatProxy together with this
 * activity.
 */
package flc.ast;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's activities. Adds the banner call that several pages make on their ad
 * container.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    protected void getStartEvent1(View container) {
        EventStatProxy.getInstance().statEvent1(this, (ViewGroup) container);
    }
}
