// Stand-in for the ad SDK's app-event listener interface (a binder interface).
package adsinternal;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
}
