/*
 * Puts one string value under one key in a new ContentValues, the form DatabaseHelper's insert and
 * update methods take.
 */
package util;

import android.content.ContentValues;

/**
 * ContentValues holding one value.
 */
public final class ContentValuesUtil {
    public static ContentValues of(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }
}
