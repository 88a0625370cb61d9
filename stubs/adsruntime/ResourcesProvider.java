// Stand-in for the ad SDK's resources provider: the resources the ad runtime was given, null until then.
package adsruntime;

import android.content.res.Resources;

public final class ResourcesProvider {
    public Resources resources;

    public Resources getResources() {
        return resources;
    }
}
