// Stands in for the stark SDK's URL reply bean (stark.common.apis.stk.bean.ApiUrl).
package stark.common.apis.stk.bean;

public class ApiUrl {
    public String url;
}
