// Stand-in for the ad SDK's base overlay: the activity it runs in, its close state, and the lifecycle
// it receives; with no ad shown it only records a back press as the close reason.
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import adscore.AdOverlayStub;

public class OverlayBase extends AdOverlayStub {
    public final Activity activity;
    // The close reason: 1 other, 2 back pressed, 4 closed before it was shown.
    public int state = 1;

    public OverlayBase(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onConfigurationChanged(IObjectWrapper configuration) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public void onContentChanged() {
    }

    @Override
    public boolean onBackPressed() {
        this.state = 2;
        return true;
    }
}
