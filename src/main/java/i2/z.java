// Two pieces under one name: the activity-transition request call
// (case 3) that registers the transition updates with the recognition client; as a plain registry
// it maps tool types to handlers (the selection library's tool-handler registry).
package i2;

import android.app.PendingIntent;

import java.util.HashMap;
import java.util.Map;

/**
 * One type serves both jobs. As a remote call, only kind 3 does any work; as a registry, it keeps
 * handlers keyed by tool type.
 */
public class z implements h5.o_2.RemoteCall<Object, Void> {

    private final Object first;
    private final Object second;
    private final int kind;
    /**
     * The map starts empty for each instance. Registering the same tool type again replaces the
     * earlier handler, and get returns null for a type never registered.
     */
    private final Map<Integer, Object> handlers = new HashMap<>();

    /**
     * The no-argument form sets kind 0 and null operands, so accept always throws for such an
     * instance.
     */
    public z() {
        this(null, null, 0);
    }

    public z(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object client, m6.y_2<Void> task) {
        // Only kind 3 casts first and second to the request and the pending intent. The task gets
        // its null result straight after the call returns.
        if (kind == 3) {
            ((a6.b_2) client).requestActivityTransitionUpdates((e6.d_2) first, (PendingIntent) second);
            task.setResult(null);
            return;
        }
        throw new UnsupportedOperationException("call kind " + kind);
    }

    /** Registers the handler for a tool type. */
    public void register(int toolType, Object handler) {
        handlers.put(toolType, handler);
    }

    public Object get(int toolType) {
        return handlers.get(toolType);
    }
}
