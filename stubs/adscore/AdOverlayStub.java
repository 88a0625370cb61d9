// Stand-in for the ad SDK's overlay interface: the activity lifecycle an ad overlay receives.
package adscore;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class AdOverlayStub {
    public abstract void onAttachedToWindow();

    public abstract void onConfigurationChanged(IObjectWrapper configuration);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onStart();

    public abstract void onUserLeaveHint();

    public abstract void onContentChanged();

    public abstract boolean onBackPressed();
}
