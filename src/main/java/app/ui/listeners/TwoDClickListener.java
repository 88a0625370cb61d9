/*
 * Handles two buttons of the TwoDActivity screen by index: 0 closes the activity, and any other
 * index starts LiveDataActivity on top of it, leaving this screen in the back stack.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elberio.pos.twothreed.Activity.LiveDataActivity;
import com.elberio.pos.twothreed.Activity.TwoDActivity;

import java.util.Objects;

public final class TwoDClickListener implements View.OnClickListener {

    public final int index;
    public final TwoDActivity activity;

    public TwoDClickListener(TwoDActivity twoDActivity, int i) {
        this.index = i;
        this.activity = twoDActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Activity activity = this.activity;
                activity.finish();
                return;
            default:
                Activity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                // The activity itself is the Intent's context, so no new-task flag is needed.
                activity2.startActivity(new Intent(activity2, LiveDataActivity.class));
                return;
        }
    }
}
