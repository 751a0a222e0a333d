// Stand-in for Kotlin's string concatenation helper (kotlin-stdlib) under a clean name.
package text;

public final class Strings {

    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
