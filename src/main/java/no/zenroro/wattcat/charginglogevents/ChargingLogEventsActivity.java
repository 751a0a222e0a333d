/*
 * Shows the events of one charging session. It reads the session id and name from the launching
 * intent's extras, passes the id to the events fragment as "sessionId", and shows the name in the
 * toolbar. The first TextView child of the toolbar is given a transition name.
 */
package no.zenroro.wattcat.charginglogevents;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n;

import obbetra.ChargingLogEventsFragment;
import host.FragmentHostActivity;
import no.zenroro.wattcat.R;

public class ChargingLogEventsActivity extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_log_events);

        super.onCreate(savedInstanceState);

        // Both extras are read from getExtras() with keys "SESSION_ID" and "SESSION_NAME"; the
        // fragment gets the id under the different key "sessionId".
        int sessionId = getIntent().getExtras().getInt("SESSION_ID");
        String sessionName = getIntent().getExtras().getString("SESSION_NAME");

        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("sessionId", sessionId);
            n fragment = new ChargingLogEventsFragment();
            fragment.K0(arguments);
            showFragment(fragment);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (E() != null) {
            E().s(sessionName);
            // The toolbar's first child is checked with instanceof so that the transition name
            // "charging_log_name" is set only on a TextView.
            if (toolbar.getChildAt(0) instanceof TextView) {
                final TextView textView = (TextView) toolbar.getChildAt(0);
                textView.setTransitionName("charging_log_name");
            }
        }

    }
}
