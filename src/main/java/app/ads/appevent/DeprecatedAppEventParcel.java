/*
 * Carries a flag, an app event listener and an extra binder across a Parcel. The constructor turns
 * the listener binder into an AppEventListener, and writeToParcel turns it back into a binder with
 * asBinder. Fields 1, 2 and 3 therefore mirror the constructor's three arguments in order.
 */
package app.ads.appevent;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import adsinternal.AppEventListener;
import adsinternal.AppEventListenerProxy;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable for app-provided event listener on ads.
 *
 */
@Deprecated
public final class DeprecatedAppEventParcel extends AbstractSafeParcelable {
  @RecentlyNonNull
  public static final Parcelable.Creator<DeprecatedAppEventParcel> CREATOR =
      new DeprecatedAppEventParcelCreator();
  public final boolean flag;
  public final AppEventListener listener;
  public final IBinder binder;

  public DeprecatedAppEventParcel(boolean local, IBinder appExtras, IBinder extras) {
    this.flag = local;
    AppEventListener appEventListener;
    if (appExtras != null) {
      // The descriptor must match the one the listener object was registered under, or
      // queryLocalInterface returns null and the proxy path is taken even within the same process.
      IInterface localInterface =
          appExtras.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
      // use the local listener when in the same process, else a proxy over the binder
      appEventListener = localInterface instanceof AppEventListener
          ? (AppEventListener) localInterface
          : new AppEventListenerProxy(appExtras);
    } else {
      // A null listener binder leaves the listener null, which writeToParcel later sends as a null
      // binder.
      appEventListener = null;
    }
    this.listener = appEventListener;
    this.binder = extras;
  }

  @Override
  public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
    int size = SafeParcelWriter.beginObjectHeader(dest);
    int value = flag ? 1 : 0;
    // header of field 1: id 1, length 4
    dest.writeInt(262145);
    dest.writeInt(value);
    // Field 2 must be a binder, so the listener goes back through asBinder, and a null listener is
    // written as null.
    SafeParcelWriter.writeIBinder(dest, 2, listener == null ? null : listener.asBinder(), false);
    SafeParcelWriter.writeIBinder(dest, 3, binder, false);
    SafeParcelWriter.finishObjectHeader(dest, size);
  }
}
