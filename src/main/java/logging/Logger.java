/*
 * Writes each message to Android's debug log under the fixed tag "Logger".
 */
package logging;

import android.util.Log;

/**
 * Debug log of the ad callbacks.
 */
public final class Logger {
    public static void log(String message) {
        Log.d("Logger", message);
    }
}
