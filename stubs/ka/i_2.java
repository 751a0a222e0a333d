// Stand-in for FastAdapter's IIdentifyable under its short name (com.mikepenz:fastadapter): b() is the identifier.
package ka;

public interface i_2 {
    long b();
}
