// Stand-in for kotlinx.coroutines' CoroutineContextKt (kotlinx-coroutines-core) under its short name: c is
// updateUndispatchedCompletion (the undispatched coroutine up the frame chain keeps the thread state to restore).
package app.async;

public final class q_2 {

    public static ThreadLocalScope<?> c(kb.d_2<?> continuation, kb.f_2 context, Object oldValue) {
        if (!(continuation instanceof mb.a_2)) return null;
        if (context.a(NoOpContextElement.INSTANCE) != null) return null;
        kb.d_2<?> frame = continuation;
        while (true) {
            if (frame instanceof fc.g_2) return null;
            if (frame instanceof ThreadLocalScope) {
                ThreadLocalScope<?> completion = (ThreadLocalScope<?>) frame;
                completion.updateThreadLocal(context, oldValue);
                return completion;
            }
            if (!(frame instanceof mb.a_2)) return null;
            frame = ((mb.a_2) frame).completion;
            if (frame == null) return null;
        }
    }
}
