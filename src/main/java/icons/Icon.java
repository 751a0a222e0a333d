// App code: a merged lambda under a clean name, the same class as app.task.TaskSuccessLogger, whose case 8 is the
// SingleDateAndTimePicker display listener (j4.i_2.b_2) of the mode-expiry picker.
package icons;

public final class Icon extends app.task.TaskSuccessLogger {

    public Icon(int kind) {
        super(kind);
    }
}
