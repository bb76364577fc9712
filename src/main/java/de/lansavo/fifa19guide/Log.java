/*
 * Writes app messages to the platform log under one tag, choosing the log level from LogLevel.
 */
package de.lansavo.fifa19guide;

import android.content.Context;

public class Log {

    public enum LogLevel {
        DEBUG,
        ERROR,
        EXCEPTION
    }

    private static final String TAG = "FIFA19GUIDE";

    public static void Console(Context context, String message, LogLevel logLevel) {
        switch (logLevel) {
            case DEBUG:
                android.util.Log.d(TAG, message);
                break;
            case ERROR:
                android.util.Log.e(TAG, message);
                break;
            // Covers EXCEPTION, which is logged at error level with an "Exception: " prefix to set
            // it apart from ERROR.
            default:
                android.util.Log.e(TAG, "Exception: " + message);
                break;
        }
    }
}
