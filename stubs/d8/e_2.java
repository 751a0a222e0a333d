// Stand-in for Play Core's ReviewManager (short name): a is its review service.
package d8;

public class e_2 {

    public final g_2 a;

    public e_2(g_2 service) {
        this.a = service;
    }
}
