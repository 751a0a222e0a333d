// Stand-in for Kotlin's StringsKt (kotlin-stdlib) under a second shrunk name: q0 is isBlank.
package zb;

public final class g_2 {

    public static boolean q0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
