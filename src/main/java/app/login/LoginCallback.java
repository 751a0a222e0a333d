/*
 * onResponse branches on the status code. A 200 saves the tokens and hands the rest to finishLogin
 * on a new thread, while 401 and every other code go to showError. finishLogin makes two blocking
 * calls in order: device registration must answer 204 before the user lookup is made. It then
 * posts to the main looper, where the user id is saved and the dashboard opened. showError is the
 * single failure exit: it resets loading, and shows a snackbar only when f0() is true and view.V
 * is set.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.core.SessionStore;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.auth.IncontrolAuth;
import no.zenroro.wattcat.data.jlr.user.UserInfo;

import util.SnackbarHelper;

/**
 * Handles the JLR token answer. On 200 it stores the tokens, registers this device for the user,
 * looks the user id up and stores it (encrypted, as "userId"), then opens the dashboard. The two
 * follow-up calls run on a background thread; the screen changes run on the main thread.
 */
public final class LoginCallback implements Callback<IncontrolAuth> {

    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<IncontrolAuth> call, Response<IncontrolAuth> response) {
        LoginFragment view = (LoginFragment) presenter.view;
        int code = response.code();
        // A 200 with no body falls through to the generic error, like any code other than 401.
        if (code == 200 && response.body() != null) {
            Context context = view.W();
            // Without a context no SessionStore can be built, so the login returns here without
            // further steps.
            if (context == null) return;
            IncontrolAuth auth = response.body();
            SessionStore store = new SessionStore(context);
            // Tokens are saved on the main thread before the worker starts, so they are already
            // stored whatever the worker's outcome.
            store.saveIncontrolAuth(auth);
            // The application context lives as long as the process, so the worker does not keep
            // the fragment's context alive; "login" only names the thread.
            new Thread(() -> finishLogin(context.getApplicationContext(), store, auth), "login").start();
        } else if (code == 401) {
            // A string is resolved only when f0() is true; otherwise showError receives null and
            // shows no snackbar.
            showError(view, view.f0() ? view.a0(R.string.login_error_auth) : null);
        } else {
            showError(view, view.f0() ? view.a0(R.string.login_user_login_error) : null);
        }
    }

    @Override
    public final void onFailure(Call<IncontrolAuth> call, Throwable error) {
        LoginFragment view = (LoginFragment) presenter.view;
        // The throwable's own message wins; the generic string is used only when it has none and
        // f0() is true.
        String message = error.getLocalizedMessage();
        if (message == null && view.f0()) message = view.a0(R.string.login_user_login_error);
        showError(view, message);
    }

    /** Registers the device and stores the user id; runs off the main thread. */
    private void finishLogin(Context context, SessionStore store, IncontrolAuth auth) {
        // The login name as typed, without spaces (as it was sent for the token).
        String email = store.getUserEmail().replace(" ", "");
        // The device id is kept encrypted in the preferences and decrypted before it is sent.
        String deviceId = store.decrypt(store.prefs.getString("deviceId", ""));
        String userId = null;
        try {
            // execute() blocks until the answer arrives, which is why this runs on the worker
            // thread.
            Response<okhttp3.e0_2> registration = Injection.provideDeviceRegistrationService(context)
                    .registerDevice(email, auth.jsonIfy(deviceId)).execute();
            // Only 204 leads to the user lookup; any other code leaves userId null, so the error
            // path follows.
            if (registration.code() == 204) {
                Response<UserInfo> user = Injection.provideJlrService(context).loginUser(email).execute();
                if (user.code() == 200 && user.body() != null) userId = user.body().getUserId();
            }
        } catch (IOException | RuntimeException e) {
            userId = null;
        }
        // The lambda needs an effectively final copy of the result.
        final String foundUserId = userId;
        // Screen changes must run on the main thread; posting to the main looper puts them there.
        new Handler(Looper.getMainLooper()).post(() -> {
            LoginFragment view = (LoginFragment) presenter.view;
            // An empty id counts as a failure too.
            if (foundUserId == null || foundUserId.isEmpty()) {
                showError(view, view.f0() ? view.a0(R.string.login_user_login_error) : null);
                return;
            }
            // apply() writes to disk asynchronously, but the value is visible in memory at once,
            // before the dashboard starts.
            store.prefs.edit().putString("userId", store.encrypt(foundUserId)).apply();
            // The button change is skipped when f0() is false or view.V is null; the dashboard is
            // still opened below.
            if (view.f0() && view.V != null) {
                Bitmap icon = BitmapFactory.decodeResource(view.Z(), R.drawable.ic_done_white_48dp);
                view.submitButton.d(context.getColor(R.color.colorGreen), icon);
            }
            androidx.fragment.app.FragmentActivity activity = view.U();
            if (activity != null) {
                activity.startActivity(new Intent(activity, DashboardActivity.class));
                // Finishing removes the login screen, so Back from the dashboard does not return
                // to it.
                activity.finish();
            }
        });
    }

    /** Puts the button back to idle and shows message when the screen is still there. */
    private static void showError(LoginFragment view, String message) {
        // Loading is reset even when no message can be shown.
        view.setLoading(false);
        View anchor = view.V;
        if (view.f0() && anchor != null && message != null) {
            SnackbarHelper.showSnackbar(anchor, message);
        }
    }
}
