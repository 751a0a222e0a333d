/*
 * Base for the departure-add form fragments. Subclasses implement submit. x0 takes the result of
 * U(), casts it to the listener, and stores it for sending requests and showing tabs.
 */
package no.zenroro.wattcat.departuresadd;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

public abstract class BaseDepartureAddFragment extends Fragment {

    public DeparturesAddEventsListener listener;

    public abstract void submit();

    // Lifecycle callback: binds the hosting activity as the events listener
    @Override
    public final void x0() {
        T = true;
        try {
            // If the result does not implement the interface, the cast error is rethrown with a
            // clearer message, so the mistake shows up here rather than on the first submit.
            listener = (DeparturesAddEventsListener) U();
        } catch (final ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement DeparturesAddEventsListener");
        }
    }

    public interface DeparturesAddEventsListener {
        void showTab(final int tabIndex);
        void submitRequest(final JsonObject request);
    }

}
