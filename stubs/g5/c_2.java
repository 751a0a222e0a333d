// Stand-in for Play services' GoogleApi (short name): runs a call against this API's client and
// gives its task.
package g5;

import android.content.Context;

public class c_2 {

    public final Context context;
    /** The context's attribution tag, copied into requests. */
    public final String b;

    public c_2(Context context) {
        this.context = context.getApplicationContext();
        this.b = context.getAttributionTag();
    }

    @SuppressWarnings("unchecked")
    public <T> m6.y_2<T> c(int kind, h5.o_2<?, T> call) {
        m6.y_2<T> task = new m6.y_2<>();
        try {
            ((h5.o_2<Object, T>) call).call.accept(this, task);
        } catch (Exception e) {
            if (!task.isComplete()) task.setException(e);
        }
        return task;
    }
}
