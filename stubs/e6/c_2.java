// Stand-in for Play services' ActivityTransitionEvent (short name): q activity type, r transition.
package e6;

public class c_2 {

    public final int q;
    public final int r;
    public final long elapsedRealtimeNanos;

    public c_2(int activityType, int transitionType, long elapsedRealtimeNanos) {
        this.q = activityType;
        this.r = transitionType;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
    }
}
