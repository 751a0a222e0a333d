// Stand-in for Kotlin's CoroutineSingletons (kotlin-stdlib) under its shrunk name: COROUTINE_SUSPENDED is the real
// kotlin marker, so Java and Kotlin suspend functions agree on it.
package lb;

public final class a_2 {

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
