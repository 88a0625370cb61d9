/*
 * Carries the TaskCompletionSource that AppSetIdCallbackStub.onTransact completes when the service
 * replies.
 */
package appset;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetCallbackHolder extends AppSetIdCallbackBase {
    public final TaskCompletionSource taskSource;

    public AppSetCallbackHolder(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
