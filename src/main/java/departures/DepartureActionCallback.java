/*
 * Runs the contextual action menu that appears while departure timers are selected. When the mode
 * is created, it inflates the actions menu and stores the mode on the fragment. Choosing delete
 * maps the selected list positions to timers in the adapter and builds a JSON body of their timer
 * indexes plus the fragment's auth token. It then enqueues the delete with a DeleteCallback and
 * ends the mode. Method c clears the selection and the fragment's stored mode, so
 * TimerSelectionListener can open a fresh one later.
 */
package departures;

import android.view.MenuItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.vehicle.departures.DepartureTimer;

import q1.g0_2;

import app.trips.DepartureTimerAdapter;

public final class DepartureActionCallback
implements j.a_2.a_3 {
    /**
     * Gives access to both the fragment, for its adapter, token, session and presenter, and the
     * selection tracker whose keys are list positions.
     */
    public final DeparturesFragment.TimerSelectionListener selectionListener;

    public DepartureActionCallback(DeparturesFragment.TimerSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public final boolean a(j.a_2 mode, MenuItem menuItem) {
        // Only the delete item is handled; any other item returns false and the mode stays open.
        if (menuItem.getItemId() == R.id.menu_departure_delete) {
            DeparturesFragment.TimerSelectionListener listener = this.selectionListener;
            DepartureTimerAdapter adapter = listener.fragment.adapter;
            g0_2 selected = listener.selection.a;
            ArrayList<DepartureTimer> timers = new ArrayList<>();
            // Selection keys are Long positions and are narrowed to int indexes into
            // adapter.timers, so they must match the list the adapter currently holds.
            for (Long position : (g0_2<Long>) selected) {
                timers.add(adapter.timers.get(position.intValue()));
            }
            DeparturesFragment departuresFragment = listener.fragment;
            JlrAuthToken authToken = departuresFragment.authToken;
            // The token is set only by onAuthTokenReceived for "CP"; while it is null no request
            // is sent, yet the mode is still ended below with no message.
            if (authToken != null) {
                DeparturesPresenter presenter = departuresFragment.departuresPresenter;
                String vin = departuresFragment.session.getSelectedVin();
                // For selected timers with indexes 2 and 5 the body becomes {"token": <token>,
                // "departureTimerSetting": {"timers": [{"timerIndex": 2}, {"timerIndex": 5}]}}.
                JsonObject body = new JsonObject();
                JsonObject timerSetting = new JsonObject();
                JsonArray timersArray = new JsonArray();
                for (DepartureTimer timer : timers) {
                    JsonObject departureTimer = new JsonObject();
                    departureTimer.addProperty("timerIndex", timer.getTimerIndex());
                    timersArray.add(departureTimer);
                }
                timerSetting.add("timers", timersArray);
                body.addProperty("token", authToken.getToken());
                body.add("departureTimerSetting", timerSetting);
                presenter.jlrService.deleteDepartureTimer(vin, body).enqueue(new DeleteCallback(presenter));
            }
            // Reached whether or not a request was sent, so choosing delete always closes the
            // menu.
            mode.c();
            return true;
        }
        return false;
    }

    @Override
    public final boolean b(j.a_2 mode, androidx.appcompat.view.menu.f_2 menu) {
        mode.f().inflate(R.menu.menu_departures_actions, menu);
        // Storing the mode lets TimerSelectionListener avoid opening a second one and end this one
        // when the selection empties.
        this.selectionListener.fragment.actionMode = mode;
        return true;
    }

    @Override
    public final boolean d(j.a_2 mode, androidx.appcompat.view.menu.f_2 menu) {
        return false;
    }

    @Override
    public final void c(j.a_2 mode) {
        DeparturesFragment.TimerSelectionListener listener = this.selectionListener;
        listener.selection.b();
        // Clearing the stored mode is what allows the next non-empty selection to start a new
        // action mode.
        listener.fragment.actionMode = null;
    }
}
