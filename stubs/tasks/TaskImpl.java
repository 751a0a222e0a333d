// Stand-in for Play services' Task implementation; m6.y_2 is the same class under its short name.
package tasks;

public class TaskImpl<T> extends m6.y_2<T> {

    public final Queue listenerQueue = b;

    public void flushListeners() {
        r();
    }
}
