// Stand-in for Kotlin's JDK7PlatformImplementations (kotlin-stdlib) under its shrunk name: addSuppressed without reflection.
package pb;

public class a_2 extends suppression.ThrowableSuppressor {

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        tb.i_2.f(cause, "cause");
        tb.i_2.f(exception, "exception");
        cause.addSuppressed(exception);
    }
}
