// Stands in for the stark SDK's app-server reply envelope (stark.common.basic.appserver.AppServerBaseApiRet).
package stark.common.basic.appserver;

public class AppServerBaseApiRet<T> {
    // 0 means the request succeeded.
    public int code;
    public String message;
    public T data;
}
