// App code kept under a library-looking name (R8 merged click lambdas): case 2 opens the charging
// screen from the dashboard's state of charge, as s7.j_2's case 2 does from the charging state.
package l7;

public class a_2 extends s7.j_2 {

    public a_2(int kind, Object target) {
        super(kind, target);
    }
}
