// Stand-in for kotlinx.coroutines' ChannelFlow.collect body (kotlinx-coroutines-core), a suspend lambda under its short
// name: in the collecting scope it starts the flow's producer (produceImpl) and emits every element it sends to the
// collector (emitAll), until the producer closes the channel.
package ec;

import app.async.CoroutineScope;
import app.channel.ChannelCoroutine;
import app.channel.ChannelIterator;
import app.channel.ProduceKt;
import app.channel.r_2;
import app.continuations.SuspendLambda;
import kb.d_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 extends SuspendLambda {

    private final dc.e_2 collector;
    private final ChannelFlow flow;
    private Object scope;
    private int label;
    private ChannelCoroutine producer;
    private ChannelIterator iterator;

    public a_2(d_2 completion, dc.e_2 collector, ChannelFlow flow) {
        super(completion);
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public d_2<?> create(Object receiver, d_2<?> completion) {
        a_2 frame = new a_2(completion, collector, flow);
        frame.scope = receiver;
        return frame;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        throwOnFailure(result);
        try {
            Object hasNext = null;
            if (label == 0) {
                producer = ProduceKt.produce((CoroutineScope) scope, flow.context, flow.capacity == -3 ? -2 : flow.capacity, flow.onBufferOverflow,
                        (producerScope, continuation) -> flow.collectTo((r_2) producerScope, (d_2) continuation));
                iterator = producer.channel.iterator();
            } else if (label == 1) {
                hasNext = result;
            }
            while (true) {
                if (hasNext == null) {
                    label = 1;
                    hasNext = iterator.hasNext(this);
                    if (hasNext == suspended) return suspended;
                }
                if (!((Boolean) hasNext)) return kotlin.Unit.INSTANCE;
                hasNext = null;
                label = 2;
                if (collector.emit(iterator.next(), this) == suspended) return suspended;
            }
        } catch (Throwable e) {
            // Here the failure is not set as the cancellation's cause, whereas kotlinx.coroutines'
            // emitAll cancels the consumed channel with a CancellationException whose cause is the
            // failure.
            if (producer != null) producer.cancel(new java.util.concurrent.CancellationException("Flow collection failed"));
            throw e;
        }
    }
}
