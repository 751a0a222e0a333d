/*
 * Holds the state of a suspended awaitClose call in public fields, so that state survives between
 * entries. invokeSuspend stores the resumed result, sets the sign bit of label and re-enters
 * awaitClose with null arguments and itself as the continuation.
 */
package app.channel;

import app.continuations.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "kotlinx.coroutines.channels.ProduceKt", f = "Produce.kt", l = 153, m = "awaitClose")
public final class AwaitCloseContinuation extends ContinuationImpl {
    public ChannelHandle channel;
    public Function0 continuation;
    public Object result;
    public int label;
    public AwaitCloseContinuation(Continuation<? super AwaitCloseContinuation> completion) {
        super((Continuation) completion);
    }
    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProduceKt.awaitClose(null, null, this);
    }
}
