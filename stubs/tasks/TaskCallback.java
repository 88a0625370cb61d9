// Stand-in for the ad SDK's load callback: told the loaded ad or the error.
package tasks;

import errors.TaskError;

public abstract class TaskCallback {
    public void onSuccess(Object result) {
    }

    public void onError(TaskError error) {
    }
}
