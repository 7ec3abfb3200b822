/*
 * Passes the AppSwitchBean payload of a server reply to an IReqRetCallback, keeping the incoming
 * success flag but taking the message from the reply.
 */
package app.api;

import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public final class SwitchObserver implements BaseApi.IObserverCallback {
    public final IReqRetCallback callback;

    public SwitchObserver(IReqRetCallback iReqRetCallback) {
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        IReqRetCallback iReqRetCallback = this.callback;
        if (iReqRetCallback != null) {
            // No reply means failure with the incoming message and a null bean; a null callback
            // drops the result entirely.
            if (appServerBaseApiRet == null) {
                iReqRetCallback.onResult(false, msg, null);
            } else {
                iReqRetCallback.onResult(success, appServerBaseApiRet.message, (AppSwitchBean) appServerBaseApiRet.data);
            }
        }
    }
}
