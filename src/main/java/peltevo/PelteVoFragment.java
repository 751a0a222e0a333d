/*
 * Shows a vehicle's guardian mode screen: an on/off toggle, a clear-alert button, a progress bar
 * and a menu item that dials a support number once one is known. m0 creates the presenter and
 * session, o0 builds the binding after checking each required child view, and x0 refetches status,
 * which sets the toggle and wires its listener. Protected actions go through authenticate, which
 * uses either BiometricHelper or a PIN dialog. onAuthTokenRefreshed then dispatches by command to
 * enable (through an end-time picker), disable or clear the alert. Network callbacks report back
 * through the show...Error methods, and each of these refetches status.
 */
package peltevo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import runnable.IndexedStateRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import app.auth.AuthListener;
import app.dialog.CallConfirmationDialog;
import app.dialog.TokenPinDialog;

import bindings.FragmentPelteVoBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.core.BiometricHelper;
import app.core.SessionStore;
import app.core.VehicleCommand;

import app.ui.SnackbarHelper;

import app.vehicle.VehicleFragment;

import androidx.work.WorkManager;

import j4.i_2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfo;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

import app.task.TaskSuccessLogger;

import x2.n;

public class PelteVoFragment extends VehicleFragment implements PelteVoView,
        TokenPinDialog.TokenPinListener, AuthListener, CallConfirmationDialog.CallConfirmationListener {
    /**
     * Created in o0 and set to null in q0.
     */
    public FragmentPelteVoBinding binding;
    public SessionStore session;
    public PelteVoPresenter pelteVoPresenter;
    /**
     * Hidden when the menu is built and shown only after showContacts finds a matching phone
     * contact.
     */
    public MenuItem callMenuItem;
    /**
     * Null until showContacts finds a matching contact; while it is null or empty, onAccept does
     * nothing.
     */
    public String svtPhoneNumber;


    /**
     * Attached to the toggle only after fetchStatus has set the checked state, so setting that
     * state programmatically does not reach it.
     */
    public final GuardianSwitchListener switchListener = new GuardianSwitchListener(1, this); /* lambda */

    @Override
    public final void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        L0();

        // Inject presenter
        pelteVoPresenter = new PelteVoPresenter(Injection.providePelteVoService(W()), this);
        // Every later method assumes pelteVoPresenter and session are set here.
        session = new SessionStore(W());
    }

    @Override
    public final void n0(Menu menu, MenuInflater inflater) {
        // Add the main options from XML menu
        inflater.inflate(R.menu.menu_guardian_mode, menu);

        // Find menu items
        callMenuItem = menu.findItem(R.id.menu_guardian_mode_call);
        callMenuItem.setVisible(false);
    }

    @Override
    public final boolean v0(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_guardian_mode_call) {
            CallConfirmationDialog dialog = new CallConfirmationDialog(a0(R.string.guardian_mode_call_svt_title),
                    a0(R.string.guardian_mode_call_svt_text));
            dialog.M0(1, this);
            dialog.show(Y(), "call_confirmation_dialog");
            return true;
        }
        // Any other item returns false so it can be handled elsewhere.
        return false;
    }

    @Override
    public final void onAccept() {
        if (svtPhoneNumber != null && !svtPhoneNumber.isEmpty()) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", svtPhoneNumber, null));
            N0(intent, null);
        }
    }

    @Override
    public final void x0() {
        super.x0();
        // The listener is removed before the refetch, so the toggle cannot reach switchListener
        // until fetchStatus has set its state and reattached it.
        binding.toggle.setOnCheckedChangeListener(null);
        pelteVoPresenter.fetchStatus(session.getSelectedVin());
    }

    @Override
    public final View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guardian_mode, container, false);
        // Id of the first required view that is missing
        int missingId = R.id.guardian_mode_bottom_layout;
        // Each successful lookup moves missingId on to the next required view, so the exception
        // names the first one that is absent. For example, a layout without the progress bar
        // throws with guardian_mode_progress.
        if (v7.d_2.o(view, R.id.guardian_mode_bottom_layout) != null) {
            missingId = R.id.guardian_mode_clear_alert_button;
            CircularProgressButton clearAlertButton = (CircularProgressButton) v7.d_2.o(view,
                    R.id.guardian_mode_clear_alert_button);
            if (clearAlertButton != null) {
                missingId = R.id.guardian_mode_image;
                if (v7.d_2.o(view, R.id.guardian_mode_image) != null) {
                    // This container's result is never null-checked, so its absence does not stop
                    // the binding from being built.
                    LinearLayout linearContainer = (LinearLayout) v7.d_2.o(view,
                            R.id.guardian_mode_linear_container);
                    missingId = R.id.guardian_mode_progress;
                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) v7.d_2.o(view,
                            R.id.guardian_mode_progress);
                    if (progressBar != null) {
                        missingId = R.id.guardian_mode_subtitle;
                        if (v7.d_2.o(view, R.id.guardian_mode_subtitle) != null) {
                            missingId = R.id.guardian_mode_title;
                            if (v7.d_2.o(view, R.id.guardian_mode_title) != null) {
                                missingId = R.id.guardian_mode_toggle_label;
                                TextView toggleLabel = (TextView) v7.d_2.o(view,
                                        R.id.guardian_mode_toggle_label);
                                if (toggleLabel != null) {
                                    missingId = R.id.guardian_mode_toggle_switch;
                                    SwitchMaterial toggleSwitch = (SwitchMaterial) v7.d_2.o(view,
                                            R.id.guardian_mode_toggle_switch);
                                    if (toggleSwitch != null) {
                                        binding = new FragmentPelteVoBinding((ConstraintLayout) view,
                                                clearAlertButton, progressBar, toggleLabel, toggleSwitch);
                                        // Starts with no listener; fetchStatus attaches
                                        // switchListener once the real state is known.
                                        toggleSwitch.setOnCheckedChangeListener(null);
                                        binding.submitButton.setOnClickListener(new app.listeners.IndexedClickListener(5, this));
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing: the method throws instead of returning a
        // partial binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showContacts(List<ContactInfo> contacts) {
        // Every matching entry overwrites the number, so the last SVT phone contact in the list
        // wins. callMenuItem must already have been set by n0.
        for (ContactInfo contactInfo : contacts) {
            if (contactInfo.getKey().equals("SVT") && contactInfo.getType().equals("PHONENUMBER")) {
                svtPhoneNumber = contactInfo.getValue();
                callMenuItem.setVisible(true);
            }
        }
    }

    @Override
    public final void q0() {
        this.T = true;
        this.binding = null;
    }

    @Override
    public final void onAuthTokenRefreshed(final JlrAuthToken jlrAuthToken, final VehicleCommand action) {
        // Enabling first asks for an end time; the request itself is sent by
        // EnableGuardianCallback with the chosen date.
        if (action == VehicleCommand.GUARDIAN_MODE_ENABLE) {
            // Allow an end time of at most 24 hours from now
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Adding 24 hours moves the limit one day ahead; for example, at 10:00 it becomes
            // 10:00 the next day.
            calendar.add(Calendar.HOUR, 24);

            final String title = a0(R.string.guardian_mode_expiration_title);

            // Ask for the end time
            if (W() != null) {
                // The picker is built only when W() is non-null.
                final i_2.a_2 builder = new i_2.a_2(W());
                builder.e = true;
                builder.f = true;
                builder.i = calendar.getTime();
                final Context context = W();
                builder.g = b0.a_2.d_2.a(context, R.color.primary);
                builder.c = new TaskSuccessLogger(8);
                builder.d = title;
                // The callback carries the token so it can be sent in the enable body.
                builder.b = new EnableGuardianCallback(this, action, jlrAuthToken);
                builder.a();
            }
        } else if (action == VehicleCommand.GUARDIAN_MODE_DISABLE) {
            if (W() != null) {
                // Request to disable Guardian Mode
                String vin = session.getSelectedVin();
                ((PelteVoFragment) pelteVoPresenter.fragment).setProgressVisible(true);
                String token = jlrAuthToken.getToken();
                // INSTANT is passed as the removal mode; DisableCallback reports the result.
                pelteVoPresenter.service.removePelteVo(token, vin, "INSTANT").enqueue(new DisableCallback(pelteVoPresenter));
                WorkManager work = WorkManager.getInstance(W());
                // Cancels the worker that EnableGuardianCallback scheduled under the same unique
                // name. This happens right away, whatever the server later answers.
                work.cancelUniqueWork("pelteVo");
            }
        } else if (action == VehicleCommand.GUARDIAN_MODE_ALERT_CLEAR) {
            // Clear violation
            String vin = session.getSelectedVin();
            ((PelteVoFragment) pelteVoPresenter.fragment).setButtonState(true, false);
            // The clear button's loading animation is started before this delete request is sent.
            pelteVoPresenter.service.deleteGuardianAlert(jlrAuthToken.getToken(), vin).enqueue(new DeleteAlertCallback(pelteVoPresenter));
        }
    }

    @Override
    public final void logAction(String userPin, VehicleCommand action) {
        // Goes through presenter, the dashboard controller, not pelteVoPresenter, with the command code
        // "GM".
        presenter.authenticateWithPin(session.getSelectedVin(), session.getUserId(), userPin,
                "GM", action);
    }

    @Override
    public final void onPinSubmitted(final String vehiclePin, final VehicleCommand action) {
        // The PIN is submitted first; BiometricHelper.showBiometricEnrollment then receives the
        // same PIN.
        logAction(vehiclePin, action);
        BiometricHelper.showBiometricEnrollment(W(), vehiclePin, this, Y());
    }

    @Override
    public final void showMessage(final String message) {
        // Null or empty messages are dropped, as are calls made while f0() is false or V is null.
        if (f0() && this.V != null && message != null && !message.isEmpty()) {
            SnackbarHelper.show(this.V, message);
        }
    }

    /**
     * Each error helper shows its string and then refetches status, so the toggle and button go
     * back to the server's state after a failed call.
     */
    public final void showEnabledError() {
        if (f0() && this.V != null) {
            String errorMessage = a0(R.string.guardian_mode_enabled_error);
            SnackbarHelper.show(this.V, errorMessage);
            // Refresh UI
            pelteVoPresenter.fetchStatus(session.getSelectedVin());
        }
    }

    public final void showDisabledError() {
        if (f0() && this.V != null) {
            String errorMessage = a0(R.string.guardian_mode_disabled_error);
            SnackbarHelper.show(this.V, errorMessage);
            // Refresh UI
            pelteVoPresenter.fetchStatus(session.getSelectedVin());
        }
    }

    public final void showAlertError() {
        if (f0() && this.V != null) {
            String errorMessage = a0(R.string.guardian_mode_alert_error);
            SnackbarHelper.show(this.V, errorMessage);
            // Refresh UI
            pelteVoPresenter.fetchStatus(session.getSelectedVin());
        }
    }

    public final void showDeleteError() {
        if (f0() && this.V != null) {
            String errorMessage = a0(R.string.guardian_mode_delete_error);
            SnackbarHelper.show(this.V, errorMessage);
            // Refresh UI
            pelteVoPresenter.fetchStatus(session.getSelectedVin());
        }
    }

    public final void showStatusError() {
        if (f0() && this.V != null) {
            // fetchStatus calls this on any failed fetch, and this calls fetchStatus again, so
            // repeated status failures keep retrying while the guard holds.
            String errorMessage = a0(R.string.guardian_mode_status_error);
            SnackbarHelper.show(this.V, errorMessage);
            // Refresh UI
            pelteVoPresenter.fetchStatus(session.getSelectedVin());
        }
    }

    public final void authenticate(final VehicleCommand action) {
        String title = a0(R.string.guardian_mode_enable_auth_title);
        // The title defaults to the enable title for any command other than disable or clear.
        if (action == VehicleCommand.GUARDIAN_MODE_DISABLE) {
            title = a0(R.string.guardian_mode_disable_auth_title);
        } else if (action == VehicleCommand.GUARDIAN_MODE_ALERT_CLEAR) {
            title = a0(R.string.guardian_mode_clear_alert_title);
        }
        // The use_biometrics preference defaults to false; when it is set, the PIN dialog is
        // skipped for BiometricHelper.unlockWithBiometrics.
        final boolean bypass = session.prefs.getBoolean("use_biometrics", false);
        if (bypass) {
            BiometricHelper.unlockWithBiometrics(title, U(), V, action, this);
        } else {
            // Create dialog
            TokenPinDialog dialog = new TokenPinDialog(title, action);
            dialog.M0(1, this);
            // Show dialog
            dialog.show(Y(), "guardian_user_pin");
        }
    }

    /**
     * Update button status with animation
     *
     * @param setGreen    Start the loading animation
     * @param deleteAlert Show the done state and refresh the alert; if both are false the animation is reverted
     **/
    public final void setButtonState(final boolean setGreen, final boolean deleteAlert) {
        if (this.V == null) return;
        if (setGreen) {
            // Start the loading animation
            CircularProgressButton button = binding.submitButton;
            button.D = x2.m_2.r;
            y2.c_2 animation = button.E;
            y2.d_2 state = animation.a;
            // Before the first draw the state is only marked WAITING_PROGRESS; when IDLE,
            // animation.b.r() is invoked; any other state is left unchanged.
            if (state == y2.d_2.BEFORE_DRAW) {
                animation.a = y2.d_2.WAITING_PROGRESS;
            } else if (state == y2.d_2.IDLE) {
                animation.b.r();
            }
        } else if (deleteAlert) {
            // The done path turns the button green with a check icon, refetches the alert so the
            // button's visibility follows the server, and schedules IndexedStateRunnable.
            Bitmap icon = BitmapFactory.decodeResource(Z(), R.drawable.ic_done_white_48dp);

            // Stop animation and turn green with checkmark
            final Context context = W();
            final int greenColor = b0.a_2.d_2.a(
                    context, R.color.colorGreen);
            binding.submitButton.d(greenColor, icon);

            // Refresh alert
            String vin = session.getSelectedVin();
            ((PelteVoFragment) pelteVoPresenter.fragment).setProgressVisible(true);
            pelteVoPresenter.service.getGuardianAlert(vin).enqueue(new AlertCallback(pelteVoPresenter));

            // Runs IndexedStateRunnable two seconds later on this thread's looper, even if the view has
            // gone by then.
            new Handler().postDelayed(new IndexedStateRunnable(10, this), 2000L);
        } else {
            // Revert the loading animation
            CircularProgressButton button = binding.submitButton;
            button.D = x2.l_2.r;
            y2.c_2 animation = button.E;
            y2.d_2 state = animation.a;
            // The state is mapped through a switch table. Every case from 1 to 5 ends with u(),
            // and cases 1 and 2 first call y() or j(). Any other value falls to default and does
            // nothing.
            int mapped = y2.a_2.$SwitchMap$y2$d_2$$[state.ordinal()];
            n buttonView = animation.b;
            switch (mapped) {
                case 1:
                    buttonView.y();
                    buttonView.u();
                    break;
                case 2:
                    buttonView.j();
                    buttonView.u();
                    break;
                case 3:
                case 4:
                case 5:
                    buttonView.u();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handle visibility for progressbar
     **/
    public final void setProgressVisible(final boolean visible) {
        // Returns without effect when V is null.
        if (this.V == null) return;
        if (visible) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space, so the layout does not shift.
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateToggleLabel() {
        // Reads the toggle's current checked state; fetchStatus calls this after setting that
        // state.
        if (binding.toggle.isChecked()) {
            binding.statusText.setText(a0(R.string.timed_charging_enabled));
        } else {
            binding.statusText.setText(a0(R.string.timed_charging_disabled));
        }
    }

}
