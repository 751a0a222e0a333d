// Stand-in for kotlinx.coroutines' ScopeCoroutine (kotlinx-coroutines-core) under a second short name; see fc.s_2.
package concurrent;

public class s_2<T> extends fc.s_2<T> {

    public s_2(kb.d_2<T> continuation, kb.f_2 context) {
        super(continuation, context);
    }
}
