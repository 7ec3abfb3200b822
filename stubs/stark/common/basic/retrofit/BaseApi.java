// Stands in for the stark SDK's request base (stark.common.basic.retrofit.BaseApi): runs a request
// and hands its outcome to the app's observer callback.
package stark.common.basic.retrofit;

import java.io.IOException;

import io.reactivex.rxjava3.core.ObservableEmitter;

import retrofit2.Call;
import retrofit2.Response;
import stark.common.basic.utils.RxUtil;

public class BaseApi {
    /** The outcome of one request: the transport's success flag and message, and the reply. */
    public interface IObserverCallback<T> {
        void onResult(boolean success, String msg, T result);
    }

    /**
     * Runs call off the main thread; callback gets on the main thread whether the transport
     * succeeded, its message, and the reply body, which is null when no reply came.
     */
    public static <T> void handleCall(Call<T> call, IObserverCallback<T> callback) {
        RxUtil.create(new RxUtil.Callback<Object[]>() {
            @Override
            public void doBackground(ObservableEmitter<Object[]> emitter) {
                try {
                    Response<T> response = call.execute();
                    emitter.onNext(new Object[]{response.isSuccessful(), response.message(), response.body()});
                } catch (IOException e) {
                    emitter.onNext(new Object[]{false, e.getMessage(), null});
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void accept(Object[] outcome) {
                callback.onResult((Boolean) outcome[0], (String) outcome[1], (T) outcome[2]);
            }
        });
    }
}
