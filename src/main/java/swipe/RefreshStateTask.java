// The runnables of tasks.RefreshStateTask under a second name.
package swipe;

public class RefreshStateTask extends tasks.RefreshStateTask {

    /**
     * Passes all three values up unchanged, so only kind 1 runs and other kinds throw.
     */
    public RefreshStateTask(Object target, boolean refreshing, int kind) {
        super(target, refreshing, kind);
    }
}
