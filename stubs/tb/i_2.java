// Stand-in for Kotlin's Intrinsics (kotlin-stdlib) under its shrunk name: a areEqual, b/e checkNotNullExpressionValue, c checkNotNull, f/g checkNotNullParameter, k lateinit failure.
package tb;

public final class i_2 extends intrinsics.KotlinChecks {

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void g(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void k(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
