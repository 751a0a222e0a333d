// Stand-in for Guava's Preconditions (com.google.guava) under its short name: i is checkArgument.
package ac;

public final class o0_2 {

    public static void i(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
