// Stands in for the stark SDK's key-management Retrofit service (stark.common.apis.stk.KmApiService);
// no caller declares a request on it.
package stark.common.apis.stk;

public interface KmApiService {
}
