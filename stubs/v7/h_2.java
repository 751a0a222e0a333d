// Merged small class under a short name: kind 0 is Play Core's app-update module (a() gives its
// AppUpdateManager for the context in arg); kind 7 is a kotlinx symbol named by arg.
package v7;

import android.content.Context;

public class h_2 {

    private final int kind;
    private final Object arg;
    private b_2 manager;

    public h_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public synchronized Object a() {
        if (kind != 0) throw new UnsupportedOperationException("no provider of kind " + kind);
        if (manager == null) manager = new b_2((Context) arg);
        return manager;
    }

    @Override
    public String toString() {
        return kind == 7 ? "<" + arg + ">" : super.toString();
    }
}
