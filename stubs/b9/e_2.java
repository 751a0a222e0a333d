// Stand-in for Firebase's FirebaseApp (short name): the default app.
package b9;

public class e_2 {

    private static final e_2 DEFAULT = new e_2();

    public static e_2 b() {
        return DEFAULT;
    }
}
