/*
 * Builds the close control for an interstitial overlay: a frame holding one image button. The
 * button's icon, padding, size and optional fade-in come from config flags and the given
 * OverlayStyle. Clicks on the frame or the button both go to onClick, which forwards them to the
 * OverlayCloseListener if one was given. setCloseButtonHidden toggles the button's visibility and,
 * when a fade-in is configured, stops its running animation.
 */
package ads.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.elberio.pos.twothreed.R;

import adscore.ConfigFlags;
import adscore.DisplayUtils;
import adscore.FlagStore;
import adsruntime.AdsServices;

import adsutil.AdsLog;

public final class InterstitialCloseView extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;
    public final OverlayCloseListener listener;

    public InterstitialCloseView(Context context, OverlayStyle style, OverlayCloseListener listener) {
        super(context);
        this.listener = listener;
        // The frame and the button both register this as their click listener, so a tap anywhere
        // in the frame also counts as a close click.
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        
        String type = FlagStore.instance.values.get(ConfigFlags.closeButtonStyle);
        // TextUtils.isEmpty also covers null, so a missing flag, an empty value and "default" all
        // use the platform dialog icon.
        if (TextUtils.isEmpty(type) || "default".equals(type)) {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources resources = AdsServices.instance.resourcesProvider.getResources();
            if (resources != null) {
                Drawable icon = null;
                try {
                    // Only "white" and "black" map to bundled drawables; any other value leaves
                    // icon null and falls through to the platform icon below.
                    if ("white".equals(type)) {
                        icon = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(type)) {
                        icon = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    // A missing resource is logged and icon stays null, so construction continues
                    // with the default icon instead of failing.
                    AdsLog.warn("Close button resource not found, falling back to default.");
                }
                if (icon == null) {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.closeButton.setImageDrawable(icon);
                    // CENTER draws the bundled icon at its own size inside the padded button,
                    // without scaling it.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                // The services provider returned no Resources, so the platform icon is used.
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
        
        // Color 0 is fully transparent, which removes the default button background.
        this.closeButton.setBackgroundColor(0);
        this.closeButton.setOnClickListener(this);
        int left = DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), style.paddingLeft);
        int top = DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), 0);
        int right = DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), style.paddingRight);
        int bottom = DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), style.paddingBottom);
        this.closeButton.setPadding(left, top, right, bottom);
        this.closeButton.setContentDescription("Interstitial close button");
        
        // The button box is padding plus offset on each axis. For example, paddingLeft 6, offset
        // 32 and paddingRight 6 give 44 dp wide, and paddingBottom 6 plus offset 32 gives 38 dp
        // high, both converted to pixels; the top padding is 0, so it adds nothing to the height.
        int w = DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), style.paddingLeft + style.offset + style.paddingRight);
        int h = DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), style.paddingBottom + style.offset);
        addView(this.closeButton, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
        
        long duration = FlagStore.instance.values.get(ConfigFlags.closeButtonFadeInMillis);
        // A zero or negative duration skips the fade, and the button stays fully opaque.
        if (duration <= 0) {
            return;
        }
        OverlayAnimationListener animListener = null;
        // The animation listener is attached only when its flag is on; otherwise null is passed
        // and the animation reports no callbacks.
        if (FlagStore.instance.values.get(ConfigFlags.closeButtonFadeInListenerEnabled)) {
            animListener = new OverlayAnimationListener(this);
        }
        // The button starts transparent, so the animation fades alpha from 0 to 1 over duration
        // milliseconds.
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(duration).setListener(animListener);
    }

    public final void setCloseButtonHidden(boolean hidden) {
        if (hidden) {
            this.closeButton.setVisibility(View.GONE);
            // The flag is read again here rather than remembered from construction; the fade is
            // cancelled only when the current value is positive.
            if (FlagStore.instance.values.get(ConfigFlags.closeButtonFadeInMillis) > 0) {
                this.closeButton.animate().cancel();
                this.closeButton.clearAnimation();
            }
            return;
        }
        this.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // listener may be null, and a click then does nothing.
        if (this.listener != null) {
            this.listener.onCloseClicked();
        }
    }
}
