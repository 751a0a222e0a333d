// App code kept under a library-looking name (R8 merged lambdas): case 8 runs a second after a
// successful places sign-in and opens the destinations screen in place of the sign-in screen.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import login.HereLoginFragment;
import no.zenroro.wattcat.destinations.DestinationsActivity;

public class k_2 implements Runnable {

    private final int kind;
    private final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                HereLoginFragment fragment = (HereLoginFragment) target;
                Activity activity = fragment.U();
                if (activity == null || activity.isFinishing()) return;
                activity.startActivity(new Intent(activity, DestinationsActivity.class));
                activity.finish();
                break;
            }
            default:
                throw new IllegalStateException("k_2 case " + kind);
        }
    }
}
