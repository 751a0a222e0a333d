// The executors of util.TaskExecutor under a second name (kind 0 background, kind 2 main thread).
package refresh;

public class Refresher extends util.TaskExecutor {

    /**
     * Passes kind straight to TaskExecutor; this class adds no behaviour of its own.
     */
    public Refresher(int kind) {
        super(kind);
    }
}
