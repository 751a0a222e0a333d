// Stand-in for kotlinx.coroutines' BufferedChannel (kotlinx-coroutines-core): a channel with a bounded buffer. A send
// hands its element to a waiting receiver, else buffers it, else (when full) drops one or suspends as onBufferOverflow
// says; a receive takes the oldest element, else waits. Closing lets receivers drain the buffer and then see the close.
package app.channel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.async.CancellableContinuationImpl;
import app.async._a__;
import app.messages.Message;
import channelflow.ReceiveContinuation;
import kb.d_2;
import kb.f_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class BufferedChannel<E> implements ChannelOptions<E> {

    private final int capacity;
    private final cc.a_2 onBufferOverflow;
    private final ArrayDeque<Object> buffer = new ArrayDeque<>();
    /** Suspended sends: {element, continuation}. */
    private final ArrayDeque<Object[]> senders = new ArrayDeque<>();
    /** Suspended receives, resumed with a ChannelResult. */
    private final ArrayDeque<CancellableContinuationImpl<Object>> receivers = new ArrayDeque<>();
    private boolean closed;
    private Throwable closeCause;
    private CloseOnResume closeHandler;

    /** capacity: -1 conflated, -2 or -3 buffered (64), 0 rendezvous, Integer.MAX_VALUE unlimited. */
    public BufferedChannel(int capacity, cc.a_2 onBufferOverflow) {
        // onBufferOverflow is ignored for -1; the kotlinx.coroutines Channel factory throws when
        // it is not SUSPEND.
        if (capacity == -1) {
            this.capacity = 1;
            this.onBufferOverflow = cc.a_2.DROP_OLDEST;
        } else {
            // Any other negative capacity becomes 64; kotlinx.coroutines' BufferedChannel requires
            // capacity >= 0, so unknown negatives throw there.
            this.capacity = capacity < 0 ? 64 : capacity;
            this.onBufferOverflow = onBufferOverflow;
        }
    }

    private CancellableContinuationImpl<Object> pollReceiver() {
        CancellableContinuationImpl<Object> receiver;
        while ((receiver = receivers.poll()) != null && !receiver.isActive()) {
        }
        return receiver;
    }

    private Object[] pollSender() {
        Object[] sender;
        while ((sender = senders.poll()) != null && !((CancellableContinuationImpl) sender[1]).isActive()) {
        }
        return sender;
    }

    @Override
    public Object offer(E element) {
        CancellableContinuationImpl<Object> receiver;
        synchronized (this) {
            // After close(null) this result carries a null cause; kotlinx.coroutines puts a
            // ClosedSendChannelException there.
            if (closed) return ChannelResult.closed(closeCause);
            receiver = pollReceiver();
            if (receiver == null) {
                if (buffer.size() < capacity) {
                    buffer.add(element);
                } else if (onBufferOverflow == cc.a_2.DROP_OLDEST && capacity > 0) {
                    buffer.poll();
                    buffer.add(element);
                } else if (onBufferOverflow != cc.a_2.DROP_LATEST) {
                    return ChannelResult.failure();
                }
                return ChannelResult.success(kotlin.Unit.INSTANCE);
            }
        }
        receiver.resumeWith(ChannelResult.success(element));
        return ChannelResult.success(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object sendSuspend(Message message, SendContinuation continuation) {
        CancellableContinuationImpl<Object> waiting;
        synchronized (this) {
            // Throws IllegalStateException with the cause attached; kotlinx.coroutines throws the
            // close cause itself, or ClosedSendChannelException when there is none.
            if (closed) throw new IllegalStateException("Channel was closed", closeCause);
            ChannelResult<?> sent = (ChannelResult<?>) offer((E) message);
            if (sent.isSuccess()) return kotlin.Unit.INSTANCE;
            waiting = new CancellableContinuationImpl<>(1, _a__.intercepted(continuation));
            senders.add(new Object[]{message, waiting});
        }
        return waiting.getResult();
    }

    @Override
    public synchronized boolean isFull() {
        return buffer.size() >= capacity && receivers.isEmpty();
    }

    @Override
    public boolean close(Throwable cause) {
        List<CancellableContinuationImpl<Object>> waiting;
        CloseOnResume handler;
        synchronized (this) {
            if (closed) return false;
            closed = true;
            closeCause = cause;
            waiting = new ArrayList<>(receivers);
            receivers.clear();
            handler = closeHandler;
        }
        for (CancellableContinuationImpl<Object> receiver : waiting) receiver.resumeWith(ChannelResult.closed(cause));
        if (handler != null) handler.invoke(cause);
        return true;
    }

    @Override
    public void invokeOnClose(CloseOnResume handler) {
        Throwable cause;
        synchronized (this) {
            if (closeHandler != null) throw new IllegalStateException("Another handler was already registered: " + closeHandler);
            closeHandler = handler;
            if (!closed) return;
            cause = closeCause;
        }
        handler.invoke(cause);
    }

    @Override
    public void cancel(CancellationException cause) {
        close(cause != null ? cause : new CancellationException("Channel was cancelled"));
        List<Object[]> dropped;
        synchronized (this) {
            buffer.clear();
            dropped = new ArrayList<>(senders);
            senders.clear();
        }
        for (Object[] sender : dropped) ((CancellableContinuationImpl) sender[1]).cancel(closeCause);
    }

    /** A ChannelResult, or COROUTINE_SUSPENDED when waiting is allowed (receiver non-null) and needed. */
    private Object receive(d_2<Object> receiver) {
        Object[] sender = null;
        Object result;
        CancellableContinuationImpl<Object> waiting = null;
        synchronized (this) {
            if (!buffer.isEmpty()) {
                result = ChannelResult.success(buffer.poll());
                sender = pollSender();
                if (sender != null) buffer.add(sender[0]);
            } else if ((sender = pollSender()) != null) {
                result = ChannelResult.success(sender[0]);
            } else if (closed) {
                result = ChannelResult.closed(closeCause);
            } else if (receiver == null) {
                result = ChannelResult.failure();
            } else {
                waiting = new CancellableContinuationImpl<>(1, receiver);
                receivers.add(waiting);
                result = null;
            }
        }
        if (sender != null) ((CancellableContinuationImpl) sender[1]).resumeWith(kotlin.Unit.INSTANCE);
        return waiting != null ? waiting.getResult() : result;
    }

    @Override
    public Object tryReceive() {
        return receive(null);
    }

    @Override
    public Object selectReceive(ReceiveContinuation continuation) {
        return receive(_a__.intercepted(continuation));
    }

    @Override
    public ChannelIterator<E> iterator() {
        return new ChannelIterator<E>() {
            private Object next;

            private Object found(Object result) {
                ChannelResult<?> received = (ChannelResult<?>) result;
                if (received.isSuccess()) {
                    next = received.holder;
                    return Boolean.TRUE;
                }
                Throwable cause = received.exceptionOrNull();
                return cause == null ? Boolean.FALSE : kotlin.ResultKt.createFailure(cause);
            }

            @Override
            public Object hasNext(d_2<? super Boolean> continuation) {
                d_2<Object> caller = _a__.intercepted((d_2<Object>) continuation);
                Object result = receive(new d_2<Object>() {
                    @Override
                    public f_2 getContext() {
                        return caller.getContext();
                    }

                    @Override
                    public void resumeWith(Object received) {
                        caller.resumeWith(found(received));
                    }
                });
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                Object hasNext = found(result);
                mb.a_2.throwOnFailure(hasNext);
                return hasNext;
            }

            @Override
            public E next() {
                // Without a preceding true hasNext this gives the earlier element or null;
                // kotlinx.coroutines throws IllegalStateException.
                return (E) next;
            }
        };
    }

    @Override
    public synchronized String toString() {
        return "BufferedChannel(capacity=" + capacity + ", buffered=" + buffer.size() + (closed ? ", closed" : "") + ")";
    }
}
