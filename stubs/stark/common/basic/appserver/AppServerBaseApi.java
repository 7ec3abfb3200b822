// Stands in for the stark SDK's app-server client base (stark.common.basic.appserver.AppServerBaseApi):
// Retrofit with a Gson converter on the base URL the subclass is given.
package stark.common.basic.appserver;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AppServerBaseApi {
    protected String baseUrl;

    public AppServerBaseApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    protected Retrofit initRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** The subclass's Retrofit service, built on initRetrofit(baseUrl). */
    public abstract Object createApiService();
}
