// Stand-in for Kotlin's Continuation (kotlin-stdlib) under its short name: getContext and resumeWith (with a raw
// result: a value or a kotlin.Result.Failure). It is also the real kotlin.coroutines.Continuation; of() wraps one
// made by Kotlin code.
package kb;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {

    @Override
    f_2 getContext();

    /** The continuation itself, or a d_2 handing on to a continuation made by Kotlin code. */
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(kotlin.coroutines.Continuation<T> continuation) {
        if (continuation == null || continuation instanceof d_2) return (d_2<T>) continuation;
        return new d_2<T>() {
            @Override
            public f_2 getContext() {
                kotlin.coroutines.CoroutineContext context = continuation.getContext();
                return context instanceof f_2 ? (f_2) context : g_2.q;
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }

            @Override
            public String toString() {
                return continuation.toString();
            }
        };
    }
}
