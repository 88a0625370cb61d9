/*
 * Supplies each thread's first value lazily, chosen by the index fixed at construction.
 */
package app.dynamite;

import java.security.GeneralSecurityException;

import adsinternal.CipherProvider;

/**
 * Per-thread value: a zero counter for index 0, else an AES/GCM cipher.
 */
public final class ThreadLocalValue extends ThreadLocal {

  public final int index;

  public ThreadLocalValue(int index) {
    this.index = index;
  }

  @Override
  public final Object initialValue() {
    try {
      switch(index) {
        case 0:
          return 0L;
        default:
          return CipherProvider.provider.getCipher("AES/GCM/NoPadding");
      }
    } catch (GeneralSecurityException gse) {
      // A missing cipher algorithm becomes an unchecked IllegalStateException, because
      // initialValue cannot throw checked exceptions.
      throw new IllegalStateException(gse);
    }
  }
}
