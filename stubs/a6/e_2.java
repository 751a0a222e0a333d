// Stand-in for kotlinx.coroutines' CompletionStateKt (kotlinx-coroutines-core) under a short name: j is recoverResult
// (a coroutine's final state as a result value: the value, or a kotlin.Result.Failure of the cause).
package a6;

public final class e_2 {

    private e_2() {
    }

    public static Object j(Object state) {
        return state instanceof app.async.m_2 ? kotlin.ResultKt.createFailure(((app.async.m_2) state).a) : state;
    }
}
