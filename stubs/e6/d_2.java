// Stand-in for Play services' ActivityTransitionRequest (short name).
package e6;

import java.util.List;

public class d_2 {

    public final List<b_2> transitions;
    /** The caller's attribution tag. */
    public String t;

    public d_2(List<b_2> transitions, String tag, List<?> clients, String contextAttributionTag) {
        this.transitions = transitions;
        this.t = tag;
    }
}
