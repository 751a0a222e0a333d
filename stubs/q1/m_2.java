// Stand-in for AndroidX recyclerview-selection's FocusDelegate under its short name: no keyboard focus is tracked.
package q1;

/**
 * Lacks FocusDelegate's clearFocus and hasFocusedItem.
 */
public class m_2 {
    public void focusItem(t_2.a_2 item) {
    }
}
