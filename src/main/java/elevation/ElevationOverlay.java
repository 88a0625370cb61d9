/*
 * Reads the theme's elevation overlay settings once, when constructed: whether overlays are
 * enabled, the overlay, accent and surface colors, and the screen density. A missing boolean
 * attribute falls back to false and a missing color falls back to 0.
 */
package elevation;

import android.content.Context;

import com.elberio.pos.twothreed.R;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlay {
    /**
     * Math.round(5.1) is 5, so SCALE is 5.
     */
    public static final int SCALE = (int) Math.round(5.1d);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int resolvedOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int resolvedAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int resolvedSurfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = resolvedOverlayColor;
        this.accentColor = resolvedAccentColor;
        this.surfaceColor = resolvedSurfaceColor;
        this.density = density;
    }
}
