// Switch handlers told apart by kind: case 1 is the guardian-mode switch;
// turning it on or off asks for the PIN of the matching command.
package peltevo;

import android.widget.CompoundButton;

import app.core.VehicleCommand;

public class GuardianSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses the handler. Only 1 exists, and any other value throws at the first switch change
     * rather than at construction.
     */
    private final int kind;
    /**
     * Cast to PelteVoFragment in case 1, so its type must match the kind.
     */
    private final Object target;

    public GuardianSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 1: {
                PelteVoFragment fragment = (PelteVoFragment) target;
                // The label is refreshed first, then authentication starts, on every change,
                // including changes made in code.
                fragment.updateToggleLabel();
                fragment.authenticate(checked ? VehicleCommand.GUARDIAN_MODE_ENABLE : VehicleCommand.GUARDIAN_MODE_DISABLE);
                break;
            }
            default:
                throw new IllegalStateException("GuardianSwitchListener case " + kind);
        }
    }
}
