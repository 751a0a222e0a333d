// Stand-in for Kotlin's SuspendLambda (kotlin-stdlib) with two parameters (receiver, continuation). A subclass is made
// once with a null completion; invoke(receiver, completion) runs it as a new frame made by create, which the subclass writes.
package app.continuations;

import kb.d_2;
import kotlin.jvm.functions.Function2;

public abstract class SuspendLambda extends ContinuationImpl implements Function2<Object, Object, Object> {

    public SuspendLambda(d_2<?> completion) {
        super(completion);
    }

    @Override
    public abstract d_2<?> create(Object receiver, d_2<?> completion);

    @Override
    public Object invoke(Object receiver, Object completion) {
        mb.a_2 frame = (mb.a_2) create(receiver, d_2.of((kotlin.coroutines.Continuation<?>) completion));
        return frame.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
