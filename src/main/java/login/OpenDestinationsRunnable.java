// Tasks told apart by kind: case 8 runs a second after a
// successful places sign-in and opens the destinations screen in place of the sign-in screen.
package login;

import android.app.Activity;
import android.content.Intent;

import no.zenroro.wattcat.destinations.DestinationsActivity;

/**
 * Kind 8 needs a HereLoginFragment target; any other kind throws when run.
 */
public class OpenDestinationsRunnable implements Runnable {

    private final int kind;
    private final Object target;

    public OpenDestinationsRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                HereLoginFragment fragment = (HereLoginFragment) target;
                Activity activity = fragment.U();
                // The runnable may run after the fragment has lost its activity or while the
                // activity is finishing. Both cases return early, so the destinations screen is
                // never started twice.
                if (activity == null || activity.isFinishing()) return;
                activity.startActivity(new Intent(activity, DestinationsActivity.class));
                // Finishing the sign-in activity takes it off the back stack, so Back from the
                // destinations screen does not return to sign-in.
                activity.finish();
                break;
            }
            default:
                throw new IllegalStateException("OpenDestinationsRunnable case " + kind);
        }
    }
}
