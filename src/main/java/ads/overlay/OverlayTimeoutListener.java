/*
 * Single no-argument callback, onTimeout, for timeout notifications.
 */
package ads.overlay;

public interface OverlayTimeoutListener {
    void onTimeout();
}
