// Stands in for the stark SDK's key-info reply bean (stark.common.apis.stk.bean.KmKeyInfo); callers
// only pass it on.
package stark.common.apis.stk.bean;

public class KmKeyInfo {
}
