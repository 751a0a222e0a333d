// Stand-in for Play services' Preconditions (short name); see checks.Preconditions.
package i5;

public class o_2 extends checks.Preconditions {

    public static <T> T k(T value, Object message) {
        return checkNotNull(value, message);
    }

    public static <T> T j(T value) {
        return checkNotNull(value);
    }
}
