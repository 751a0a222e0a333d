// Stand-in for AndroidX WorkManager's (androidx.work:work-runtime) constraint tracking state: Constrained (with its reason) or Unconstrained.
package m2;

public abstract class TrackingState {

    public static final TrackingState Unconstrained = new TrackingState() {
        @Override
        public String toString() {
            return "Unconstrained";
        }
    };

    public static final class Constrained extends TrackingState {

        public final Object reason;

        public Constrained(Object reason) {
            this.reason = reason;
        }

        @Override
        public String toString() {
            return "Constrained(" + reason + ")";
        }
    }
}
