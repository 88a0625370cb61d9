/*
 * Holds one mutable Cursor, left null by both constructors.
 */
package app.dynamite;

import android.database.Cursor;

import parcel.ParcelConfig;

public final class CursorHolder {
  public Cursor cursor;

  public CursorHolder(ParcelConfig config) {
  }

  public CursorHolder() {
  }
}
