// Handlers told apart by kind, the same class as v4.m_2, whose case 8 is the
// SingleDateAndTimePicker display listener (j4.i_2.b_2) of the mode-expiry picker.
package app.vehicledetail;

public final class PickerDisplayListener extends v4.m_2 {

    public PickerDisplayListener(int kind) {
        super(kind);
    }
}
