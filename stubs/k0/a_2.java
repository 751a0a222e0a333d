// Stand-in for a merged lambda class (short name `k0.a_2`) that okhttp3.b_2 keeps as a constant; nothing is called on it.
package k0;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
