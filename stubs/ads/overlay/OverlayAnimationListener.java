// Stand-in for the ad SDK's close-button fade listener: a fade cut short (the button hidden) leaves
// the button opaque, so showing it again shows it whole.
package ads.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class OverlayAnimationListener extends AnimatorListenerAdapter {
    public final InterstitialCloseView view;

    public OverlayAnimationListener(InterstitialCloseView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.view.closeButton.setAlpha(1.0f);
    }
}
