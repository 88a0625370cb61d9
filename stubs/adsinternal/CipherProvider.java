// Stand-in for the ad SDK's cipher engine: a JCA Cipher by transformation name.
package adsinternal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherProvider {
    public static final CipherProvider provider = new CipherProvider();

    public Cipher getCipher(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
