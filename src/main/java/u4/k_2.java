// Two listeners under one name, each holding the object it was made with in captured: the
// success listener of the dashboard's in-app review request; as o0.d_2 it is Material's
// touch-exploration listener, whose captured is the text field's end-icon delegate (s7.o_2) that
// o0.TouchExplorationStateChangeListenerWrapper reads.
package u4;

/**
 * Implements both interfaces with one stored object; a single instance can be handed to either
 * role.
 */
public class k_2 implements m6.y_2.SuccessListener<Object>, o0.d_2 {

    /**
     * Set once by the constructor and never read within this class.
     */
    public final Object captured;

    public k_2(Object captured) {
        this.captured = captured;
    }

    /**
     * The argument is ignored; a success call changes no state and returns at once.
     */
    @Override
    public void onSuccess(Object reviewInfo) {
        // Would launch the review flow with the ReviewInfo. With no store to answer the request
        // (d8.g_2, w7.h_2) the task only fails, so no ReviewInfo comes here and no flow follows.
    }
}
