// Stand-in for the analytics service: writes each event name to the Android log under "Analytics".
package analytics;

import android.util.Log;

public final class AnalyticsLogger {
    public static void logEvent(String name) {
        Log.i("Analytics", name);
    }
}
