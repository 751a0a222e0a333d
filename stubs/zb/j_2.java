// Stand-in for Kotlin's StringsKt (kotlin-stdlib) under its short name: y0 is lastIndexOf('.').
package zb;

public final class j_2 {

    public static int y0(String text) {
        return text.lastIndexOf('.');
    }
}
