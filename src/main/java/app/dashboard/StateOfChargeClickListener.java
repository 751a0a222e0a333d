// Click handlers told apart by kind: case 2 opens the charging screen from the dashboard's state
// of charge, as IndexedClickListener's case 2 does from the charging state.
package app.dashboard;

/**
 * Adds no behaviour: every kind, including 2, runs IndexedClickListener's switch, and kinds
 * missing there throw.
 */
public class StateOfChargeClickListener extends app.listeners.IndexedClickListener {

    public StateOfChargeClickListener(int kind, Object target) {
        super(kind, target);
    }
}
