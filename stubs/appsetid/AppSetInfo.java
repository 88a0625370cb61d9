// Stand-in name for Play services' AppSetIdInfo (the id and its scope), which it extends.
package appsetid;

import com.google.android.gms.appset.AppSetIdInfo;

public class AppSetInfo extends AppSetIdInfo {
    public AppSetInfo(String id, int scope) {
        super(id, scope);
    }
}
