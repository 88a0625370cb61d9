/*
 * Rebuilds a DeprecatedAppEventParcel from a safe-parcel stream. It reads field headers until the
 * object's end offset and sends each known id to its local. It passes the flag and both binders to
 * the constructor in id order. An absent field leaves its local at false or null. Field 2 and
 * field 3 are read the same way, so only their ids tell them apart.
 */
package app.ads.appevent;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what DeprecatedAppEventParcel.writeToParcel writes: field 1 the flag, field 2 the
 * listener's binder and field 3 the extras binder, each binder absent when null.
 */
@Deprecated
public final class DeprecatedAppEventParcelCreator implements Parcelable.Creator<DeprecatedAppEventParcel> {
  @Override
  public final DeprecatedAppEventParcel createFromParcel(Parcel source) {
    // The returned end position is absolute in the parcel, so the loop compares it against
    // dataPosition rather than against a length.
    int end = SafeParcelReader.validateObjectHeader(source);
    boolean flag = false;
    IBinder listener = null;
    IBinder binder = null;
    while (source.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(source);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          flag = SafeParcelReader.readBoolean(source, header);
          break;
        case 2:
          listener = SafeParcelReader.readIBinder(source, header);
          break;
        case 3:
          binder = SafeParcelReader.readIBinder(source, header);
          break;
        default:
          // Unknown ids are skipped by their declared size instead of failing, which keeps older
          // readers working on newer parcels.
          SafeParcelReader.skipUnknownField(source, header);
          break;
      }
    }
    // Throws when the read position overshot the end offset, marking a malformed parcel.
    SafeParcelReader.ensureAtEnd(source, end);
    return new DeprecatedAppEventParcel(flag, listener, binder);
  }

  @Override
  public final DeprecatedAppEventParcel[] newArray(int size) {
    return new DeprecatedAppEventParcel[size];
  }
}
