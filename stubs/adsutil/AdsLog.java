// Stand-in for the ad SDK's logger: writes to the Android log under the tag "Ads".
package adsutil;

import android.util.Log;

public final class AdsLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
