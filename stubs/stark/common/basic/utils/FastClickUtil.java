// Stands in for the stark SDK's double-tap guard (stark.common.basic.utils.FastClickUtil).
package stark.common.basic.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    // Far in the past, so the first click is never fast.
    private static long lastClickTime = Long.MIN_VALUE / 2;

    private FastClickUtil() {
    }

    /** True when this call comes within MIN_INTERVAL_MS of the previous one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
