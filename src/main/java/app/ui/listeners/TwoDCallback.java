package app.ui.listeners;

import com.elberio.pos.twothreed.Activity.TwoDActivity;

import errors.TaskError;
import tasks.TaskCallback;
import tasks.TaskResult;

/**
 * Sets up tabs whether the load succeeds or fails, and always dismisses the loading dialog.
 */
public class TwoDCallback extends TaskCallback {
    public final TwoDActivity activity;

    public TwoDCallback(TwoDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        ((TaskResult) obj).apply(this.activity);
        // Tabs are built after apply so they see the loaded data.
        TwoDActivity.setupTabs(this.activity);
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onError(TaskError error) {
        TwoDActivity.setupTabs(this.activity);
        this.activity.loadingDialog.dismiss();
    }
}
