/*
 * Extracts the URL string from an ApiUrl payload and passes it to an IReqRetCallback, deciding
 * success from the reply code instead of the incoming flag; a null callback drops the reply.
 */
package app.api;

import stark.common.apis.stk.bean.ApiUrl;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public final class UrlObserver implements BaseApi.IObserverCallback {
    public final IReqRetCallback callback;

    public UrlObserver(IReqRetCallback iReqRetCallback) {
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        IReqRetCallback iReqRetCallback = this.callback;
        if (iReqRetCallback != null) {
            if (appServerBaseApiRet == null) {
                // Without any reply, the result is failure with the incoming message and no URL.
                iReqRetCallback.onResult(false, msg, null);
                return;
            }
            // A reply with no data, as error replies often are, passes on a null URL.
            ApiUrl apiUrl = (ApiUrl) appServerBaseApiRet.data;
            // Example: code 0 delivers true; any nonzero code delivers false, yet still carries
            // the url if one came back.
            iReqRetCallback.onResult(appServerBaseApiRet.code == 0, appServerBaseApiRet.message, apiUrl == null ? null : apiUrl.url);
        }
    }
}
