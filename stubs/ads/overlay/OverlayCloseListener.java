// Stand-in for the ad SDK's close-button listener: told when the close button or its frame is tapped.
package ads.overlay;

public interface OverlayCloseListener {
    void onCloseClicked();
}
