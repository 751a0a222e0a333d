// Stand-in for AndroidX AppCompatActivity (androidx.appcompat:appcompat), short name `f.f_2`: action bar through the platform one or a Toolbar.
package f;

import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class f_2 extends FragmentActivity {
    private a_2 mActionBar;
    private final Delegate mDelegate = new Delegate();

    /** getSupportActionBar: forwards to the platform action bar, or does nothing while there is none. */
    public a_2 E() {
        // Always returns a wrapper, made on the first call, where AppCompatActivity's
        // getSupportActionBar gives null when the activity has no action bar.
        if (mActionBar == null) {
            mActionBar = new a_2(this);
        }
        return mActionBar;
    }

    /** setSupportActionBar. */
    public void G(Toolbar toolbar) {
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException e) {
            // The window theme already supplies an action bar; that one stays.
            Log.w("AppCompatActivity", e.getMessage());
        }
    }

    /** getDelegate. */
    public Delegate D() {
        return mDelegate;
    }

    public final class Delegate {
        /** startSupportActionMode. */
        public j.a_2 A(j.a_2.a_3 callback) {
            return j.a_2.start(f_2.this, callback);
        }
    }
}
