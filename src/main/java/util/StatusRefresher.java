// The executors of util.TaskExecutor under a second name (kind 0 background, kind 2 main thread).
package util;

public class StatusRefresher extends util.TaskExecutor {

    /**
     * Any kind other than 0 or 2 throws only when execute is called.
     */
    public StatusRefresher(int kind) {
        super(kind);
    }
}
