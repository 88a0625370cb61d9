// Stand-in for the ad SDK's crypto engine factory: makes a JCA engine by name, from a provider or the default.
package adscore;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
