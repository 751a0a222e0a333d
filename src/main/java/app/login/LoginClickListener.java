/*
 * Handles a tap on the login submit button: it clears both field errors, hides the soft keyboard,
 * saves the China market chip state into the session preferences, installs a new LoginPresenter on
 * the fragment and then hands the typed username and password to LoginFragment.attemptLogin. The
 * fragment and both text fields are captured at construction, while the text in the fields is read
 * only at click time.
 */
package app.login;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.SessionStore;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Held so onClick can reach the fragment's layouts, prefs and presenter;
     * LoginFragment.onCreateView passes itself here.
     */
    public final LoginFragment fragment;
    public final TextInputEditText passwordField;
    public final View rootView;
    public final TextInputEditText usernameField;

    public LoginClickListener(LoginFragment fragment, TextInputEditText passwordField, View view, TextInputEditText usernameField) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.rootView = view;
        this.usernameField = usernameField;
    }

    @Override
    public final void onClick(View view) {
        // Errors from the previous attempt are cleared first; attemptLogin then sets at most one
        // new error, so only the current problem shows.
        fragment.usernameLayout.setError(null);
        fragment.passwordLayout.setError(null);
        try {
            InputMethodManager imm = (InputMethodManager)fragment.W().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusedView = fragment.U().getCurrentFocus();
            // With no focused view there is no keyboard to hide; the null token hides nothing.
            IBinder windowToken = focusedView != null ? focusedView.getWindowToken() : null;
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            
            Chip marketChip = rootView.findViewById(R.id.login_market_chip_china);
            SessionStore sessionStore = fragment.prefs;
            boolean isChecked = marketChip.isChecked();
            // Store the China market choice.
            sessionStore.prefs.edit().putBoolean("china_mode", isChecked).apply();
            
            // A new presenter is set before attemptLogin reads presenter, so each click uses a
            // fresh auth service.
            fragment.presenter = new LoginPresenter(Injection.provideAuthService(fragment.W()), fragment);
            fragment.attemptLogin(usernameField.getText().toString(), passwordField.getText().toString());

        } catch (NullPointerException e) {
            // Ignore NPE.
        }
    }
}
