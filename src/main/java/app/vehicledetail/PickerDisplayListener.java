// Handlers told apart by kind, the same class as app.task.TaskSuccessLogger, whose case 8 is the
// SingleDateAndTimePicker display listener (j4.i_2.b_2) of the mode-expiry picker.
package app.vehicledetail;

public final class PickerDisplayListener extends app.task.TaskSuccessLogger {

    /**
     * The kind goes unchanged to the superclass, which chooses the handler; this class keeps no
     * state.
     */
    public PickerDisplayListener(int kind) {
        super(kind);
    }
}
