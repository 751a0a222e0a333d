// Stand-in for Kotlin's Unit (kotlin-stdlib) under its shrunk name. The value is the real kotlin.Unit (a), so
// Java and Kotlin code return the same object; the class itself serves as a type argument.
package hb;

public class i_2 {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    protected i_2() {
    }
}
