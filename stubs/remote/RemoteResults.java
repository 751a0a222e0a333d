// Stand-in for Play services' Preconditions as used on map remote-call results; see
// checks.Preconditions.
package remote;

public class RemoteResults extends checks.Preconditions {

    public static <T> T check(T value) {
        return checkNotNull(value);
    }
}
