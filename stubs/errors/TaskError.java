// Stand-in for the ad SDK's load error: a code and a message.
package errors;

public final class TaskError {
    public final int code;
    public final String message;

    public TaskError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
