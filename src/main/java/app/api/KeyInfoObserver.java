package app.api;

import stark.common.basic.retrofit.IReqRetCallback;

import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;

/**
 * Forwards the KmKeyInfo from the reply to an IReqRetCallback. The callback must not be null,
 * because it is called without a check.
 */
public final class KeyInfoObserver implements BaseApi.IObserverCallback {
    public final IReqRetCallback callback;

    public KeyInfoObserver(IReqRetCallback iReqRetCallback) {
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        IReqRetCallback iReqRetCallback = this.callback;
        // No reply body gives false, the transport message and null key info.
        if (appServerBaseApiRet == null) {
            iReqRetCallback.onResult(false, msg, null);
        } else {
            iReqRetCallback.onResult(success, appServerBaseApiRet.message, (KmKeyInfo) appServerBaseApiRet.data);
        }
    }
}
