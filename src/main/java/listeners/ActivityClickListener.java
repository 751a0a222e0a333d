// Click handlers told apart by kind; the same class is also named listener.ActivityClickListener
// and clicks.ActivityClickListener. Case 1 opens the chat room from About, case 2 explains the
// charging control, case 4 submits the places sign-in, case 5 toggles service mode.
package listeners;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.core.VehicleCommand;
import app.dialog.InfoDialog;
import app.vehicledetail.VehicleDetailFragment;
import charging.ChargingFragment;
import login.HereAuthCallback;
import login.HereLoginFragment;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.about.AboutActivity;

/**
 * There is one listener object per kind, and target must be the type that kind expects; otherwise
 * the cast in onClick throws ClassCastException on the first click.
 */
public class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kind 3 and any kind above 5 are not handled and throw, so a wrong kind fails at the
        // first click, not at construction.
        switch (kind) {
            case 1:
                ((AboutActivity) target).openUrl(view, "https://gitter.im/exampleapp/community");
                break;
            case 2: {
                ChargingFragment fragment = (ChargingFragment) target;
                // Header and text are read from string resources at click time, so they follow the
                // current locale.
                InfoDialog dialog = new InfoDialog(fragment.getString(R.string.charging_info_header),
                        fragment.getString(R.string.charging_info_text));
                dialog.M0(3, fragment);
                dialog.show(fragment.Y(), "charging_control_info");
                break;
            }
            case 4:
                submitHereLogin((HereLoginFragment) target);
                break;
            case 5: {
                // The chip has already toggled: checked asks to enable, unchecked to disable.
                VehicleDetailFragment fragment = (VehicleDetailFragment) target;
                fragment.showModeConfirmDialog(fragment.serviceModeChip.isChecked()
                        ? VehicleCommand.SERVICE_MODE_ENABLE : VehicleCommand.SERVICE_MODE_DISABLE);
                break;
            }
            default:
                throw new IllegalStateException("ActivityClickListener case " + kind);
        }
    }

    /** Checks the two fields, then posts the password grant; HereAuthCallback handles the answer. */
    private static void submitHereLogin(HereLoginFragment fragment) {
        // With no view in V, nothing is read or sent.
        View root = fragment.V;
        if (root == null) return;
        EditText usernameInput = root.findViewById(R.id.here_login_username);
        EditText passwordInput = root.findViewById(R.id.here_login_password);
        TextInputLayout usernameLayout = root.findViewById(R.id.here_login_username_layout);
        TextInputLayout passwordLayout = root.findViewById(R.id.here_login_password_layout);
        // Old errors are cleared first, and the checks below stop at the first failure, so at most
        // one field shows a message and it always belongs to the current attempt.
        usernameLayout.setError(null);
        passwordLayout.setError(null);
        // HereAuthCallback saves the e-mail with spaces removed; the request uses the same form.
        String email = usernameInput.getText().toString().replace(" ", "");
        // The password is sent exactly as typed, spaces included. An empty password is rejected
        // only after the e-mail has passed both of its checks.
        String password = passwordInput.getText().toString();
        if (email.isEmpty()) {
            usernameLayout.setError(fragment.a0(R.string.login_empty_username));
            return;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            usernameLayout.setError(fragment.a0(R.string.login_invalid_username_format));
            return;
        }
        if (password.isEmpty()) {
            passwordLayout.setError(fragment.a0(R.string.login_empty_password));
            return;
        }
        // The loading state turns on only once every check has passed, and nothing in this method
        // turns it off again.
        fragment.showLoading(true);
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("grantType", "password");
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("clientId", "YOUR_HERE_CLIENT_ID");
        body.addProperty("clientSecret", "YOUR_HERE_CLIENT_SECRET");
        // enqueue runs the request asynchronously, so this method returns at once. The answer goes
        // to a new HereAuthCallback that holds the same presenter.
        fragment.presenter.service.authenticateUser(body).enqueue(new HereAuthCallback(fragment.presenter));
    }
}
