/*
 * Callback for overlay fullscreen changes and integer state changes.
 */
package ads.overlay;

public interface OverlayCallback {
    void onFullscreenChanged(boolean isFullscreen);

    void onOverlayStateChanged(int newState);
}
