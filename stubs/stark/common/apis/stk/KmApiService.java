// Stands in for the stark SDK's key-management Retrofit service (stark.common.apis.stk.KmApiService):
// one request for each reply the app's observers in app/api read (key info, URL, switch, string).
package stark.common.apis.stk;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stark.common.apis.stk.bean.ApiUrl;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.appserver.AppServerBaseApiRet;

public interface KmApiService {
    @GET("keyInfo")
    Call<AppServerBaseApiRet<KmKeyInfo>> getKeyInfo(@Query("key") String key);

    @GET("url")
    Call<AppServerBaseApiRet<ApiUrl>> getUrl(@Query("key") String key);

    @GET("switch")
    Call<AppServerBaseApiRet<AppSwitchBean>> getSwitch(@Query("name") String name);

    @GET("value")
    Call<AppServerBaseApiRet<String>> getValue(@Query("key") String key);
}
