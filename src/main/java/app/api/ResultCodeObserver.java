/*
 * Turns a server reply into a Boolean pass/fail result for an IReqRetCallback, judged by the reply
 * code rather than the incoming success flag.
 */
package app.api;

import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public final class ResultCodeObserver implements BaseApi.IObserverCallback {
    public final IReqRetCallback callback;

    public ResultCodeObserver(IReqRetCallback iReqRetCallback) {
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        IReqRetCallback iReqRetCallback = this.callback;
        // With no callback the reply is dropped silently.
        if (iReqRetCallback != null) {
            if (appServerBaseApiRet == null) {
                // A missing reply reports failure with the incoming message, since there is no
                // server message to pass on.
                iReqRetCallback.onResult(false, msg, Boolean.valueOf(false));
                return;
            }
            // A zero code means the request succeeded
            boolean isOk = appServerBaseApiRet.code == 0;
            iReqRetCallback.onResult(isOk, appServerBaseApiRet.message, Boolean.valueOf(isOk));
        }
    }
}
