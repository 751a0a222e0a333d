// Stand-in for Play services' Preconditions (com.google.android.gms.common.internal): argument
// and state checks. i5.o_2, remote.RemoteResults, validation.Preconditions and shared.StateChecks
// are the same class under other names.
package checks;

public class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
