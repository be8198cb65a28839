/*
 * Writes debug-level messages to Logcat under the fixed tag "Connection".
 */
package connection;

import android.util.Log;

public class ConnectionLog {
    public static void log(String message) {
        Log.d("Connection", message);
    }
}
