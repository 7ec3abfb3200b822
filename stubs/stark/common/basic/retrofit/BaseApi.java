// Stands in for the stark SDK's request base (stark.common.basic.retrofit.BaseApi); callers use only
// its result callback type.
package stark.common.basic.retrofit;

public class BaseApi {
    /** The outcome of one request: the transport's success flag and message, and the reply. */
    public interface IObserverCallback<T> {
        void onResult(boolean success, String msg, T result);
    }
}
