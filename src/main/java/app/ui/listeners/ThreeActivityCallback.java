package app.ui.listeners;

import com.elberio.pos.twothreed.Activity.ThreeActivity;

import errors.TaskError;
import tasks.TaskCallback;
import tasks.TaskResult;

/**
 * Sets up the content in both outcomes, so the screen is built even when loading fails.
 */
public class ThreeActivityCallback extends TaskCallback {     // this holder calls ThreeActivity.setupContent

    public final ThreeActivity activity;

    public ThreeActivityCallback(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // apply the loaded result to the activity, then set up its content and close the loading dialog
        ((TaskResult) data).apply(activity);
        // Content is set up after apply, so it sees the loaded result.
        ThreeActivity.setupContent(activity);
        // Dismissed last, so the loading dialog covers setup.
        activity.loadingDialog.dismiss();
    }

    // on failure, set up the content anyway, then close the loading dialog
    @Override
    public void onError(TaskError error){
        ThreeActivity.setupContent(activity);
        activity.loadingDialog.dismiss();
    }

}
