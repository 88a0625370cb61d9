// Stand-in for Play services' app-set feature list: the "app_set_id" feature, version 1.
package appsetid;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {
    public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);
    public static final Feature[] allFeatures = {appSetIdFeature};

    private AppSetFeatures() {
    }
}
