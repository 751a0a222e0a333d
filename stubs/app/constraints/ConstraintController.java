// Stand-in for AndroidX WorkManager's ConstraintController and its ConstraintTracker
// (androidx.work:work-runtime): the controller says whether a tracked value holds work back; its
// tracker reads the value, starts and stops tracking, and keeps its listeners.
package app.constraints;

import java.util.LinkedHashSet;
import java.util.Set;

import m2.Listener;

public abstract class ConstraintController<T> {

    public abstract static class Tracker<T> {
        public final Object lock = new Object();
        public final Set<Listener<T>> listeners = new LinkedHashSet<>();
        public T currentState;

        public abstract T readState();

        /**
         * Empty here, while in WorkManager both tracking methods are abstract.
         */
        public void startTracking() {
        }

        public void stopTracking() {
        }
    }

    public final Tracker<T> tracker;

    protected ConstraintController(Tracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isConstrained(T value);

    /** The reason reported while the value holds work back. */
    public abstract Object value();
}
