// Handlers told apart by kind, the same class as v4.m_2, whose case 8 is the
// SingleDateAndTimePicker display listener (j4.i_2.b_2) of the mode-expiry picker.
package icons;

public final class Icon extends v4.m_2 {

    public Icon(int kind) {
        super(kind);
    }
}
