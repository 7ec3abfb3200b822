/*
 * Converts an AppSwitchBean result for a wrapped callback and saves the bean as JSON in
 * SharedPreferences under the given key. Modes 0, 1 and 2 behave identically and deliver a
 * Boolean; any other mode delivers the raw Integer value. The success flag and message always pass
 * through unchanged, and a null callback only skips delivery, not caching.
 */
package app.api;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;

public final class SwitchValueCallback implements IReqRetCallback {
    /**
     * Selects the branch in onResult; only 0, 1 and 2 are treated as Boolean modes.
     */
    public final int mode;
    public final String key;
    public final IReqRetCallback callback;

    public SwitchValueCallback(String key, IReqRetCallback iReqRetCallback, int mode) {
        this.mode = mode;
        this.key = key;
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        boolean enabled;
        int value;
        switch (this.mode) {
            case 0: {
                AppSwitchBean appSwitchBean = (AppSwitchBean) result;
                enabled = false;
                // A value of -1 is neither cached nor treated as on
                if (!(appSwitchBean == null || (value = appSwitchBean.value) == -1)) {
                    // Only a value of exactly 1 turns the switch on; for example, a value of 0 or
                    // 5 is cached but delivers false.
                    if (value == 1) {
                        enabled = true;
                    }
                    String json = GsonUtils.toJson(appSwitchBean);
                    SPUtils.getInstance().put(this.key, json);
                }
                // A null bean gives false and leaves the stored JSON untouched.
                IReqRetCallback iReqRetCallback = this.callback;
                if (iReqRetCallback != null) {
                    iReqRetCallback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            case 1: {
                AppSwitchBean appSwitchBean2 = (AppSwitchBean) result;
                enabled = false;
                // Same rule as mode 0: a null bean or a value of -1 leaves the cache alone and
                // gives false.
                if (!(appSwitchBean2 == null || (value = appSwitchBean2.value) == -1)) {
                    if (value == 1) {
                        enabled = true;
                    }
                    String json = GsonUtils.toJson(appSwitchBean2);
                    SPUtils.getInstance().put(this.key, json);
                }
                IReqRetCallback iReqRetCallback = this.callback;
                if (iReqRetCallback != null) {
                    iReqRetCallback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            case 2: {
                AppSwitchBean appSwitchBean3 = (AppSwitchBean) result;
                enabled = false;
                if (!(appSwitchBean3 == null || (value = appSwitchBean3.value) == -1)) {
                    if (value == 1) {
                        enabled = true;
                    }
                    String json = GsonUtils.toJson(appSwitchBean3);
                    SPUtils.getInstance().put(this.key, json);
                }
                IReqRetCallback iReqRetCallback = this.callback;
                if (iReqRetCallback != null) {
                    iReqRetCallback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            default: {
                AppSwitchBean appSwitchBean4 = (AppSwitchBean) result;
                // Unlike the Boolean modes, this branch caches the bean even when its value is -1.
                if (appSwitchBean4 != null) {
                    int beanValue = appSwitchBean4.value;
                    String json = GsonUtils.toJson(appSwitchBean4);
                    SPUtils.getInstance().put(this.key, json);
                    value = beanValue;
                } else {
                    // With no bean the callback receives 2, and the cache is left as it was.
                    value = 2;
                }
                IReqRetCallback iReqRetCallback = this.callback;
                if (iReqRetCallback != null) {
                    // Example: a bean with value -1 delivers Integer -1, while a null result
                    // delivers Integer 2.
                    iReqRetCallback.onResult(success, msg, Integer.valueOf(value));
                    return;
                }
                return;
            }
        }
    }
}
