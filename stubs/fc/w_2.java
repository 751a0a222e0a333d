// Stand-in for kotlinx.coroutines' ThreadContextKt (kotlinx-coroutines-core) under its short name: b is
// updateThreadContext (sets the thread state of the context's app.async.l1_2 elements, returns the old one), a is
// restoreThreadContext, a_5 the marker for a context without such elements.
package fc;

import java.util.ArrayList;
import java.util.List;

import app.async.l1_2;
import concurrent.SlotBuffer;
import kb.f_2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class w_2 {

    public static final internal.Symbol a_5 = new internal.Symbol("NO_THREAD_ELEMENTS");

    private static List<l1_2> elements(f_2 context) {
        List<l1_2> found = new ArrayList<>();
        context.X(found, (list, element) -> {
            if (element instanceof l1_2) list.add((l1_2) element);
            return list;
        });
        return found;
    }

    public static Object b(f_2 context, Object countOrElement) {
        // Ignores countOrElement and always folds the context again, where kotlinx.coroutines uses
        // a count or element already passed in and folds only when it is null.
        List<l1_2> found = elements(context);
        if (found.isEmpty()) return a_5;
        if (found.size() == 1) return found.get(0).updateThreadContext(context);
        SlotBuffer state = new SlotBuffer(context, found.size());
        for (l1_2 element : found) {
            state.values[state.index] = element.updateThreadContext(context);
            state.resumers[state.index++] = element;
        }
        return state;
    }

    public static void a(f_2 context, Object oldState) {
        if (oldState == a_5) return;
        if (oldState instanceof SlotBuffer) {
            SlotBuffer state = (SlotBuffer) oldState;
            for (int i = state.resumers.length - 1; i >= 0; i--) {
                state.resumers[i].restoreThreadContext(context, state.values[i]);
            }
            return;
        }
        List<l1_2> found = elements(context);
        if (!found.isEmpty()) found.get(0).restoreThreadContext(context, oldState);
    }
}
