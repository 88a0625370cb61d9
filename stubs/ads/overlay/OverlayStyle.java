// Stand-in for the ad SDK's close-button style: paddings and icon size in dp.
package ads.overlay;

public final class OverlayStyle {
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;
    public final int offset;

    public OverlayStyle(int paddingLeft, int paddingRight, int paddingBottom, int offset) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.offset = offset;
    }
}
