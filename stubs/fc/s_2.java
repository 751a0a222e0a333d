// Stand-in for kotlinx.coroutines' ScopeCoroutine (kotlinx-coroutines-core) under its short name: the coroutine of
// coroutineScope and withContext; t is the caller's continuation, resumed with the final state.
// concurrent.s_2 extends it.
package fc;

import app.async.AbstractCoroutine;
import kb.d_2;
import kb.f_2;

public class s_2<T> extends AbstractCoroutine<T> {

    public final d_2<T> t;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public s_2(d_2 continuation, f_2 context) {
        super(context);
        this.t = continuation;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void i0(Object state) {
        t.resumeWith(a6.e_2.j(state));
    }
}
