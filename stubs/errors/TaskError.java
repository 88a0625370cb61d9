// Stand-in for the ad SDK's load error.
package errors;

public final class TaskError {
}
