package app.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.l_2;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Resolves the pay switch (mode 0) or the free-use switch (any other mode) to a Boolean. Each
 * fresh bean is written under the key built by AppSwitchApi.getCacheKey.
 */
public final class SwitchStateCallback implements IReqRetCallback {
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
                // Defaults to true, so with no fresh bean and nothing cached the switch counts as
                // on.
                boolean enabled = true;
                if (appSwitchBean != null) {
                    h_2.R(spKey, l_2.d(appSwitchBean));
                    // Any value other than 0, including -1, counts as on.
                    enabled = appSwitchBean.value != 0;
                } else {
                    // Fall back to the cached switch value
                    String cached = h_2.D(spKey);
                    if (!TextUtils.isEmpty(cached)) {
                        enabled = ((AppSwitchBean) l_2.a(cached, AppSwitchBean.class)).value != 0;
                    }
                }
                IReqRetCallback iReqRetCallback = this.callback;
                if (iReqRetCallback != null) {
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
                    h_2.R(spKey2, l_2.d(appSwitchBean2));
                    enabled2 = appSwitchBean2.value != 0;
                } else {
                    // Same fallback as mode 0, read from the free-use key.
                    String cached = h_2.D(spKey2);
                    if (!TextUtils.isEmpty(cached)) {
                        enabled2 = ((AppSwitchBean) l_2.a(cached, AppSwitchBean.class)).value != 0;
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
