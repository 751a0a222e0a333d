// Stand-in for kotlinx.coroutines' ProduceKt (kotlinx-coroutines-core): awaitClose suspends a producer until its channel
// closes and then runs the given block (its frame is AwaitCloseContinuation); produce starts a producer coroutine
// (ChannelCoroutine) that runs block with a ProducerScope (r_2) over a new BufferedChannel.
package app.channel;

import app.async.AbstractCoroutine;
import app.async.CancellableContinuationImpl;
import app.async.CoroutineScope;
import app.async._a__;
import kotlin.jvm.functions.Function0;
import app.messages.Message;
import kb.d_2;
import kb.f_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProduceKt {

    public static Object awaitClose(ChannelHandle handle, Function0 block, kotlin.coroutines.Continuation completion) {
        AwaitCloseContinuation frame;
        if (completion instanceof AwaitCloseContinuation && (((AwaitCloseContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AwaitCloseContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AwaitCloseContinuation(d_2.of(completion));
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                // Unlike kotlinx.coroutines, whose awaitClose first throws IllegalStateException
                // unless it runs in the producer's own context, this stub makes no such check
                // before waiting.
                mb.a_2.throwOnFailure(result);
                frame.channel = handle;
                frame.continuation = block;
                frame.label = 1;
                try {
                    CancellableContinuationImpl<Object> waiting = new CancellableContinuationImpl<>(1, frame.intercepted());
                    handle.invokeOnClose(new CloseOnResume(waiting));
                    if (waiting.getResult() == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED;
                } catch (Throwable e) {
                    block.invoke();
                    throw e;
                }
                break;
            case 1:
                block = frame.continuation;
                try {
                    mb.a_2.throwOnFailure(result);
                } catch (Throwable e) {
                    block.invoke();
                    throw e;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        block.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public static <E> ChannelCoroutine<E> produce(CoroutineScope scope, f_2 context, int capacity, cc.a_2 onBufferOverflow,
                                                  Function2 block) {
        BufferedChannel<E> channel = new BufferedChannel<>(capacity, onBufferOverflow);
        // The context is just the scope's context plus context; kotlinx.coroutines'
        // newCoroutineContext also adds Dispatchers.Default when neither supplies a dispatcher,
        // which this stub does not.
        ChannelCoroutine<E> coroutine = new ChannelCoroutine<>(((f_2) scope.getCoroutineContext()).W(context), channel);
        // The producer's body ends with some value; its coroutine completes with Unit, as ChannelCoroutine expects.
        d_2<Object> completion = new d_2<Object>() {
            @Override
            public f_2 getContext() {
                return coroutine.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                coroutine.resumeWith(hb.f_2.a(result) != null ? result : app.support.Unit.INSTANCE);
            }
        };
        _a__.intercepted(AbstractCoroutine.createCoroutine(block, new Scope<>(coroutine), completion)).resumeWith(kotlin.Unit.INSTANCE);
        return coroutine;
    }

    /** The ProducerScope given to a producer's body: its coroutine and channel. */
    static final class Scope<E> implements r_2<E> {

        private final ChannelCoroutine<E> coroutine;

        Scope(ChannelCoroutine<E> coroutine) {
            this.coroutine = coroutine;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return coroutine.getCoroutineContext();
        }

        @Override
        public boolean close(Throwable cause) {
            return coroutine.close(cause);
        }

        @Override
        public void invokeOnClose(CloseOnResume handler) {
            coroutine.invokeOnClose(handler);
        }

        @Override
        public boolean isFull() {
            return coroutine.isFull();
        }

        @Override
        public Object offer(E element) {
            return coroutine.offer(element);
        }

        @Override
        public Object sendSuspend(Message message, SendContinuation continuation) {
            return coroutine.sendSuspend(message, continuation);
        }

        @Override
        public ChannelCoroutine asCoroutine() {
            return coroutine;
        }
    }
}
