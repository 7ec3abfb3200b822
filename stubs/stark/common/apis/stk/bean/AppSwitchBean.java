// Stands in for the stark SDK's app-switch reply bean (stark.common.apis.stk.bean.AppSwitchBean).
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
