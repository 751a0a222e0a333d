/*
 * Base for a flow that stores a coroutine context, a capacity and a buffer-overflow policy, all
 * final and set once in the constructor. Collection enters through b, which wraps the collector
 * and this flow in an a_2 and passes it to w_2.b with the caller's continuation. Subclasses supply
 * collectTo. toString names the runtime class and lists only the settings that differ from their
 * defaults.
 */
package ec;

import app.async.w_2;

import app.channel.r_2;

import kotlin.Unit;

import ib.l_2;

import java.util.ArrayList;

import kb.f_2;
import kb.g_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds context, capacity and overflow policy; subclasses supply collectTo, which runs with a
 * scope.
 */
public abstract class ChannelFlow<T> implements dc.d_2 {
    public final f_2 context;
    public final int capacity;
    public final cc.a_2 onBufferOverflow;

    public ChannelFlow(f_2 context, int capacity, cc.a_2 onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract Object collectTo(r_2<? super T> scope, kb.d_2<? super Unit> continuation);

    @Override
    public final Object b(dc.e_2 collector, kb.d_2 continuation) {
        Object result = w_2.b(new a_2(null, collector, this), continuation);
        // The suspension marker is returned as is so the caller suspends. Any other result
        // collapses to Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Only non-default settings are listed: context other than g_2.q, capacity other than -3,
        // overflow other than SUSPEND. For example, capacity 64 alone gives "Name[capacity=64]".
        ArrayList arrayList = new ArrayList(4);
        // The context is compared by reference with !=, so a context that equals g_2.q but is a
        // different object is still printed.
        g_2 emptyContext = g_2.q;
        f_2 context = this.context;
        if (context != emptyContext) {
            arrayList.add("context=" + context);
        }
        int capacity = this.capacity;
        if (capacity != -3) {
            arrayList.add("capacity=" + capacity);
        }
        cc.a_2 suspend = cc.a_2.SUSPEND;
        cc.a_2 overflow = this.onBufferOverflow;
        if (overflow != suspend) {
            arrayList.add("onBufferOverflow=" + overflow);
        }
        // getSimpleName uses the runtime class, so each subclass prints its own name. An anonymous
        // subclass gives an empty name in front of the bracket.
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        builder.append("[");
        builder.append(l_2.Q(arrayList, ", ", null, null, null, 62));
        builder.append("]");
        return builder.toString();
    }
}
