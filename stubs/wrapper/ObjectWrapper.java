// Stand-in for Play services' ObjectWrapper: wraps one object (here a camera update) as q5.b_2.
package wrapper;

public class ObjectWrapper implements q5.b_2 {

    public final Object value;

    /**
     * Public in this stub; Play services keeps this constructor private behind wrap().
     */
    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
