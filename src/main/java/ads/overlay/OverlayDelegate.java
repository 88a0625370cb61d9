/*
 * Drives an ad overlay inside a host activity, using the data in an AdOverlayInfoParcel. On a
 * fresh start, onCreate fires the click, created and opened callbacks and hands off to the overlay
 * launcher; it finishes the activity if nothing launches. hasResumed is saved into the
 * instance-state bundle, and a second resume finishes the activity. closed makes the state-4
 * notification fire at most once, from whichever of onPause, onStop or onDestroy first sees the
 * activity finishing.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import adscore.AdOverlayStub;
import adscore.ConfigFlags;
import adscore.FlagStore;
import adsruntime.AdsServices;

public final class OverlayDelegate extends AdOverlayStub {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;
    /**
     * Set on the first onResume and written by onSaveInstanceState; once it is set, any later
     * resume of this instance finishes the activity.
     */
    public boolean hasResumed = false;
    public boolean closed = false;

    public OverlayDelegate(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    @Override
    public final void onAttachedToWindow() {
    }

    @Override
    public final void onConfigurationChanged(com.google.android.gms.dynamic.IObjectWrapper configState) {
    }

    /**
     * Synchronized and guarded by closed, so state 4 reaches the overlay listener at most once
     * even though three lifecycle methods call it; overlayInfo must be non-null here.
     */
    public final synchronized void notifyClosedOnce() {
        if (!this.closed) {
            if (this.overlayInfo.overlayListener != null) {
                this.overlayInfo.overlayListener.onOverlayStateChanged(4);
            }
            this.closed = true;
        }
    }

    @Override
    public final void onCreate(Bundle configBundle) {
        if (FlagStore.instance.values.get(ConfigFlags.noTitleOverlayEnabled)) {
            // A window feature must be requested before any content is set, so this happens first.
            this.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // True only when a saved bundle records that the overlay had already resumed; a missing
        // key counts as false.
        boolean isRecreating = configBundle != null && configBundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        if (this.overlayInfo != null && !isRecreating) {
            // Listener callbacks fire only on a first creation with no saved bundle. A recreation
            // whose bundle says hasResumed is false skips them but still tries to launch.
            if (configBundle == null) {
                if (this.overlayInfo.clickListener != null) {
                    this.overlayInfo.clickListener.onAdClicked();
                }
                if (this.overlayInfo.createdListener != null) {
                    this.overlayInfo.createdListener.onOverlayCreated();
                }
                // The opened callback runs unless the intent sets shouldCallOnOverlayOpened to
                // false; a missing extra defaults to true.
                if (this.activity.getIntent() != null && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true) && this.overlayInfo.overlayListener != null) {
                    this.overlayInfo.overlayListener.onOverlayOpened();
                }
            }
            // A successful launch keeps this activity open. A null overlayInfo, a recreation after
            // resume and a failed launch all reach finish below.
            if (AdsServices.instance.overlayLauncher.launch(this.activity, this.overlayInfo.intentInfo, this.overlayInfo.launchListener, this.overlayInfo.intentInfo.launchListener)) {
                return;
            }
        }
        this.activity.finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onDestroy() {
        // Only a finishing activity counts as closed; a destroy caused by a configuration change
        // does not notify.
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void onPause() {
        // The pause callback is forwarded on every pause, before the close check.
        if (this.overlayInfo.overlayListener != null) {
            this.overlayInfo.overlayListener.onPause();
        }
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onResume() {
        // Any resume after the first in this instance finishes the activity; only the first one
        // forwards onResume to the listener.
        if (this.hasResumed) {
            this.activity.finish();
            return;
        }
        this.hasResumed = true;
        if (this.overlayInfo.overlayListener != null) {
            this.overlayInfo.overlayListener.onResume();
        }
    }

    @Override
    public final void onStop() {
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onUserLeaveHint() {
        // onUserLeaveHint fires when the user navigates away, and it is reported to the listener
        // as the overlay being hidden.
        if (this.overlayInfo.overlayListener != null) {
            this.overlayInfo.overlayListener.onOverlayHidden();
        }
    }

    @Override
    public final void onContentChanged() {
    }

    @Override
    public final boolean onBackPressed() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }
}
