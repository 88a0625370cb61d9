package appset;

import tasks.TaskSource;

/**
 * Connects one Binder callback to the TaskSource that onTransact completes.
 */
public final class AppSetCallbackHolder extends AppSetIdCallbackBase {
    public final TaskSource taskSource;

    public AppSetCallbackHolder(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
