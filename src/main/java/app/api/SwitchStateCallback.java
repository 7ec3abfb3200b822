/*
 * Turns an AppSwitchBean result into an on/off Boolean for a wrapped callback, choosing the pay
 * switch or the free-use switch by mode. A received bean is saved as JSON under that switch's
 * cache key from AppSwitchApi.getCacheKey. With no bean, the last saved JSON is read instead, and
 * with neither the switch counts as on.
 */
package app.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;

public final class SwitchStateCallback implements IReqRetCallback {
    /**
     * Mode 0 selects the "getPaySwitch" cache key; any other value selects "getFreeNumUseSwitch".
     */
    public final int mode;
    public final IReqRetCallback callback;

    public SwitchStateCallback(IReqRetCallback iReqRetCallback, int mode) {
        this.mode = mode;
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        switch (this.mode) {
            case 0: {
                AppSwitchBean appSwitchBean = (AppSwitchBean) result;
                String spKey = AppSwitchApi.getCacheKey("getPaySwitch");
                boolean enabled = true;
                // Example: a bean with value 0 is stored and yields false; value 1 or any other
                // nonzero value yields true.
                if (appSwitchBean != null) {
                    SPUtils.getInstance().put(spKey, GsonUtils.toJson(appSwitchBean));
                    enabled = appSwitchBean.value != 0;
                } else {
                    // Fall back to the cached switch value
                    String cached = SPUtils.getInstance().getString(spKey);
                    // An empty or missing cache entry leaves enabled at its default of true.
                    if (!TextUtils.isEmpty(cached)) {
                        enabled = ((AppSwitchBean) GsonUtils.fromJson(cached, AppSwitchBean.class)).value != 0;
                    }
                }
                IReqRetCallback iReqRetCallback = this.callback;
                if (iReqRetCallback != null) {
                    // The success flag and message are passed through unchanged, so success may be
                    // false while enabled comes from the cache.
                    iReqRetCallback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            default: {
                AppSwitchBean appSwitchBean2 = (AppSwitchBean) result;
                String spKey2 = AppSwitchApi.getCacheKey("getFreeNumUseSwitch");
                boolean enabled2 = true;
                if (appSwitchBean2 != null) {
                    SPUtils.getInstance().put(spKey2, GsonUtils.toJson(appSwitchBean2));
                    enabled2 = appSwitchBean2.value != 0;
                } else {
                    String cached = SPUtils.getInstance().getString(spKey2);
                    if (!TextUtils.isEmpty(cached)) {
                        enabled2 = ((AppSwitchBean) GsonUtils.fromJson(cached, AppSwitchBean.class)).value != 0;
                    }
                }
                IReqRetCallback iReqRetCallback2 = this.callback;
                if (iReqRetCallback2 != null) {
                    iReqRetCallback2.onResult(success, msg, Boolean.valueOf(enabled2));
                    return;
                }
                return;
            }
        }
    }
}
