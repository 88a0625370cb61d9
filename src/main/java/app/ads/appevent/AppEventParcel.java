/*
 * Writes a boolean flag and a binder into a Parcel in the SafeParcel layout: an object header,
 * field 1 with the flag as a four-byte int, field 2 with the binder, then the header is closed.
 */
package app.ads.appevent;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable holding a flag and a binder.
 */
public final class AppEventParcel extends AbstractSafeParcelable {
  @RecentlyNonNull
  public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();

  public AppEventParcel(boolean local, IBinder extras) {
    this.flag = local;
    this.binder = extras;
  }

  @Override
  public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
    // The returned start position must reach finishObjectHeader, which uses it to fill in the
    // object's length, so every field write has to sit between these two calls.
    int size = SafeParcelWriter.beginObjectHeader(dest);
    int value = flag ? 1 : 0;
    // header of field 1: id 1, length 4
    dest.writeInt(262145);
    dest.writeInt(value);
    SafeParcelWriter.writeIBinder(dest, 2, binder, false);
    SafeParcelWriter.finishObjectHeader(dest, size);
  }


  public final IBinder binder;
  public final boolean flag;
}
