/*
 * Writes log lines on behalf of the React runtime.
 */
package unnamed;

import android.util.Log;

public final class LogBridge {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
