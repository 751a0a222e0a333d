// Stand-in for kotlinx.coroutines' ThreadContextElement (kotlinx-coroutines-core) under its short name: a context element
// that sets thread state while a coroutine runs and puts the old state back after.
package app.async;

public interface l1_2<S> extends kb.f_2.b_2 {

    S updateThreadContext(kb.f_2 context);

    void restoreThreadContext(kb.f_2 context, S oldState);
}
