// The click handlers of listeners.ActivityClickListener under a second name.
package listener;

/**
 * Passes kind and target straight up, so it handles exactly the parent's cases.
 */
public class ActivityClickListener extends listeners.ActivityClickListener {

    public ActivityClickListener(int kind, Object target) {
        super(kind, target);
    }
}
