// App code kept under a library-looking name (R8 merged lambdas): case 1 is the guardian-mode
// switch; turning it on or off asks for the PIN of the matching command.
package x6;

import android.widget.CompoundButton;

import app.core.VehicleCommand;
import peltevo.PelteVoFragment;

public class a_2 implements CompoundButton.OnCheckedChangeListener {

    private final int kind;
    private final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 1: {
                PelteVoFragment fragment = (PelteVoFragment) target;
                fragment.updateToggleLabel();
                fragment.authenticate(checked ? VehicleCommand.GUARDIAN_MODE_ENABLE : VehicleCommand.GUARDIAN_MODE_DISABLE);
                break;
            }
            default:
                throw new IllegalStateException("a_2 case " + kind);
        }
    }
}
