/*
 * Writes two entries into result, the event code under codeKey and an entry under valueKey,
 * replacing whatever those keys held before.
 */
package ads;

import android.util.SparseArray;

/**
 * Fills an event report the way onADReceive and onADLoaded lay theirs out: the event code under
 * codeKey and the value under valueKey. Void.class as valueType means the event carries no value.
 */
public final class AdEventHelper {
    public static void report(int eventCode, SparseArray<Object> result, int codeKey, int valueKey, Class<?> valueType) {
        result.put(codeKey, eventCode);
        result.put(valueKey, null);
    }
}
