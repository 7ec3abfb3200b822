/*
 * Builds the Retrofit service for KmApiService at the given base URL, using the Retrofit setup
 * inherited from AppServerBaseApi.
 */
package app.api;

import stark.common.apis.stk.KmApiService;
import stark.common.basic.appserver.AppServerBaseApi;

public final class KmApiClient extends AppServerBaseApi {
    @Override
    public final Object createApiService() {
        return (KmApiService) initRetrofit(this.baseUrl).create(KmApiService.class);
    }

    public KmApiClient(String baseUrl) {
        super(baseUrl);
    }
}
