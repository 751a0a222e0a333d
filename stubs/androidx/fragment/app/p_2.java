// Stand-in for a recyclerview-selection lambda (androidx.recyclerview:recyclerview-selection) under
// a short name: case 1 runs a task on the list's next animation frame (the selection bridge's runner).
package androidx.fragment.app;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

public class p_2 implements Consumer<Runnable> {

    private final Object target;
    private final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Runnable task) {
        if (kind != 1) throw new IllegalStateException("p_2 case " + kind);
        ((RecyclerView) target).postOnAnimation(task);
    }
}
