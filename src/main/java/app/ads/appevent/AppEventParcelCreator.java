/*
 * Rebuilds an AppEventParcel from a safe-parcel stream by walking field headers until the object's
 * end offset. Each known field id fills a local, and the constructor gets the flag and binder at
 * the end. A field that never appears keeps its default: false for the flag, null for the binder.
 */
package app.ads.appevent;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what AppEventParcel.writeToParcel writes: field 1 the flag, field 2 the binder (absent
 * when null).
 */
public final class AppEventParcelCreator implements Parcelable.Creator<AppEventParcel> {
  @Override
  public final AppEventParcel createFromParcel(Parcel source) {
    // Reads the object header and returns the absolute end position of this object's data, which
    // bounds the loop below.
    int end = SafeParcelReader.validateObjectHeader(source);
    boolean flag = false;
    IBinder binder = null;
    while (source.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(source);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          flag = SafeParcelReader.readBoolean(source, header);
          break;
        case 2:
          binder = SafeParcelReader.readIBinder(source, header);
          break;
        default:
          // Fields with other ids are skipped by their header's size, so extra fields written by a
          // newer writer don't break reading.
          SafeParcelReader.skipUnknownField(source, header);
          break;
      }
    }
    // Throws if reading ran past the end offset, so a corrupt header surfaces here rather than as
    // wrong values.
    SafeParcelReader.ensureAtEnd(source, end);
    return new AppEventParcel(flag, binder);
  }

  @Override
  public final AppEventParcel[] newArray(int size) {
    return new AppEventParcel[size];
  }
}
