// Stand-in for Play services' AppSetIdClient interface: something that hands out the app-set id.
package appsetid;

import com.google.android.gms.tasks.Task;

public interface AppSetIdProvider {
    Task<AppSetInfo> fetchAppSetInfo();
}
