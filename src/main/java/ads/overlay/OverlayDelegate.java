package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import adscore.AdOverlayStub;
import adscore.ConfigFlag;
import adscore.ConfigFlags;
import adscore.FlagStore;
import adsruntime.AdsServices;

/**
 * Drives an ad overlay activity. It forwards lifecycle events to the callbacks held in overlayInfo
 * and finishes the activity when the launch fails.
 */
public final class OverlayDelegate extends AdOverlayStub {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;
    public boolean backPressed = false;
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
     * Synchronized and guarded by closed, so state 4 is reported at most once even though onPause,
     * onStop and onDestroy can all call it while finishing.
     */
    public final synchronized void notifyClosedOnce() {
        if (!this.closed) {
            if (this.overlayInfo.o != null) {
                this.overlayInfo.o.onOverlayStateChanged(4);
            }
            this.closed = true;
        }
    }

    @Override
    public final void onCreate(Bundle configBundle) {
        ConfigFlag<Boolean> fullScreenKey = ConfigFlags.noTitleOverlayEnabled;
        if (FlagStore.instance.values.get(fullScreenKey).booleanValue()) {
            // A window feature must be requested before any content is set, so this happens first.
            // Feature 1 is FEATURE_NO_TITLE.
            this.activity.requestWindowFeature(1);
        }
        // A saved bundle carrying the flag means this is a recreation after the overlay was
        // already shown, so launching is skipped and the activity finishes.
        boolean isRecreating = configBundle != null && configBundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        if (this.overlayInfo != null && !isRecreating) {
            // Click, created and opened notifications fire only on the very first creation, not on
            // any restore.
            if (configBundle == null) {
                if (this.overlayInfo.n != null) {
                    this.overlayInfo.n.onAdClicked();
                }
                if (this.overlayInfo.K != null) {
                    this.overlayInfo.K.onOverlayCreated();
                }
                // The opened callback is suppressed when the intent extra is false; a missing
                // extra counts as true.
                if (this.activity.getIntent() != null && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true) && this.overlayInfo.o != null) {
                    this.overlayInfo.o.onOverlayOpened();
                }
            }
            OverlayLauncher launcher = AdsServices.instance.overlayLauncher;
            // A successful launch keeps the activity alive; every other path ends in finish.
            if (OverlayLauncher.launch(this.activity, this.overlayInfo.m, this.overlayInfo.u, this.overlayInfo.m.launchListener)) {
                return;
            }
        }
        this.activity.finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves whether onResume has already run once, which feeds the recreation check in
        // onCreate.
        outState.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.backPressed);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onDestroy() {
        // A destroy that is not caused by finishing, such as a configuration change, must not
        // report closing.
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void onPause() {
        if (this.overlayInfo.o != null) {
            this.overlayInfo.o.onPause();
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
        if (this.backPressed) {
            this.activity.finish();
            return;
        }
        this.backPressed = true;
        if (this.overlayInfo.o != null) {
            this.overlayInfo.o.onResume();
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
        if (this.overlayInfo.o != null) {
            this.overlayInfo.o.onOverlayHidden();
        }
    }

    @Override
    public final void onContentChanged() {
    }

    @Override
    public final boolean onBackPressed() {
        // Returning false leaves back handling to the activity's default.
        return false;
    }
}
