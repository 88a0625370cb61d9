package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * App-set id kept in the app's own storage, used when Play services are absent: made at random on
 * first use, then handed out unchanged.
 */
public final class AppSetFallbackClient implements com.google.android.gms.appset.AppSetIdClient {
    public static AppSetFallbackClient instance;
    public final Context context;

    public AppSetFallbackClient(Context context) {
        this.context = context;
    }

    @Override
    public final synchronized Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = this.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but the in-memory preferences already hold the id,
            // so later reads get the same id.
            prefs.edit().putString("app_set_id", id).apply();
        }
        // The task is already complete when it is returned; scope is always SCOPE_APP.
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
