// Stand-in for Play Core's app-update component (short name): q provides the AppUpdateManager.
package b8;

public class u_2 {

    public final v7.h_2 q;

    public u_2(v7.h_2 module) {
        this.q = module;
    }
}
