// Stand-in for a recyclerview-selection lambda (androidx.recyclerview:recyclerview-selection) under
// a short name: case 1 starts the drag selection of the gesture helper after a long press.
package app.viewtree;

public class v_2 implements Runnable {

    private final int kind;
    private final Object target;

    public v_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) throw new IllegalStateException("v_2 case " + kind);
        ((q1.q_2) target).start();
    }
}
