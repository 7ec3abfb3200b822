/*
 * Forwards a string payload from a server reply to an IReqRetCallback and stores non-empty
 * payloads in SharedPreferences under the key given at construction.
 */
package app.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public final class StringResultObserver implements BaseApi.IObserverCallback {
    public final IReqRetCallback callback;
    public final String key;

    public StringResultObserver(IReqRetCallback iReqRetCallback, String key) {
        this.callback = iReqRetCallback;
        this.key = key;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        IReqRetCallback iReqRetCallback = this.callback;
        // Caching happens inside this check, so with a null callback nothing is stored either.
        if (iReqRetCallback != null) {
            if (appServerBaseApiRet == null) {
                iReqRetCallback.onResult(false, msg, null);
                return;
            }
            // Cache non-empty results under the key
            if (!TextUtils.isEmpty((CharSequence) appServerBaseApiRet.data)) {
                SPUtils.getInstance().put(this.key, (String) appServerBaseApiRet.data);
            }
            // The incoming success flag is passed on unchanged; an empty or null payload is still
            // delivered, just not cached.
            iReqRetCallback.onResult(success, appServerBaseApiRet.message, (String) appServerBaseApiRet.data);
        }
    }
}
