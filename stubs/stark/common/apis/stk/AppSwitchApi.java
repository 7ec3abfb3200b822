// Stands in for the stark SDK's app-switch API (stark.common.apis.stk.AppSwitchApi); callers use only
// its cache key.
package stark.common.apis.stk;

public final class AppSwitchApi {
    private AppSwitchApi() {
    }

    /** The key a switch's last reply is cached under, one per switch name. */
    public static String getCacheKey(String switchName) {
        return "app_switch_" + switchName;
    }
}
