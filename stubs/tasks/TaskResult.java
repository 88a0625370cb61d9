// Stand-in for the ad SDK's interstitial ad: no ad is ever served, so a load reports "no fill" to
// the callback on the main thread, after the caller returns.
package tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.LoadRequest;
import errors.TaskError;

public abstract class TaskResult {
    public static void load(Context context, final String unitId, LoadRequest request, final TaskCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new TaskError());
            }
        });
    }

    /** Shows the ad over the activity. */
    public abstract void apply(Activity activity);
}
