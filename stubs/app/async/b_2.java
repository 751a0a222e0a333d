// Stand-in for kotlinx.coroutines' Active state (kotlinx-coroutines-core) under its short name: q is the instance.
package app.async;

public final class b_2 implements i1_2 {

    public static final b_2 q = new b_2();

    private b_2() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
