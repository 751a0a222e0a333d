// Stand-in for AndroidX Lifecycle's Observer under its shrunk name: a(value) is onChanged.
package androidx.lifecycle;

public interface t_2 extends Observer<Object> {

    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
