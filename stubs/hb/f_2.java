// Stand-in for Kotlin's Result (kotlin-stdlib) under its short name: a is exceptionOrNull on a raw result value.
// A failure is kotlin.Result.Failure (made by kotlin.ResultKt.createFailure); app.support.Result.Failure is read too.
package hb;

public final class f_2 {

    public static Throwable a(Object result) {
        if (result instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) result).exception;
        return app.support.Result.exceptionOrNull(result);
    }
}
