/*
 * Handles the outcome of a Retrofit login request by driving the login fragment held by the
 * presenter, whose view must be a HereLoginFragment for the casts to succeed. A 200 response turns
 * the button into a green done icon, stores the returned auth together with the username, and
 * posts a runnable to the main looper after one second. A 401 or any other code stops the loading
 * state and shows a snackbar, with a different message for each. A network failure also stops
 * loading and shows the error's text or a generic message.
 */
package login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import b0.a_2;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.here.auth.HereAuth;

import app.core.SessionStore;

import util.SnackbarHelper;

public final class HereAuthCallback implements Callback<HereAuth> {

    public final LoginPresenter presenter;

    public HereAuthCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<HereAuth> call, Response<HereAuth> apiResponse) {
        HereLoginFragment view;
        int statusCode = apiResponse.code();
        if (statusCode == 200) {
            view = (HereLoginFragment) presenter.view;
            // Button styling is skipped unless f0() holds and the anchor is non-null; the save
            // below still runs either way.
            if (view.f0()) {
                //noinspection ConstantConditions
                View anchor = view.V;
                if (anchor != null) {
                    Bitmap icon = BitmapFactory.decodeResource(view.Z(), R.drawable.ic_done_white_48dp);
                    Context context = view.W();
                    int color = a_2.d_2.a(context, R.color.colorGreen);
                    view.binding.loginButton.d(color, icon);
                }
            }
            HereAuth auth = apiResponse.body();
            Context context = view.W();
            // If W() returns null, nothing is saved and the delayed runnable is never posted.
            if (context != null) {
                SessionStore persistence = new SessionStore(context);
                String username = view.binding.usernameInput.getText().toString();
                // All spaces are removed before saving, e.g. "jo hn " becomes "john".
                String cleaned = username.replace(" ", "");
                persistence.saveHereAuth(auth, cleaned);

                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new OpenDestinationsRunnable(8, view);
                // On success the loading state is not reverted; the done icon stays until the
                // runnable runs on the main thread one second later.
                handler.postDelayed(runnable, 1000L);
            }
        } else if (statusCode == 401) {
            // A 401 uses the authentication error text, while every other non-200 code falls
            // through to the generic login error.
            view = (HereLoginFragment) presenter.view;
            view.showLoading(false);
            if (view.f0()) {
                //noinspection ConstantConditions
                View anchor = view.V;
                if (anchor != null) {
                    String message = view.a0(R.string.login_error_auth);
                    SnackbarHelper.showSnackbar(anchor, message);
                }
            }
        } else {
            view = (HereLoginFragment) presenter.view;
            view.showLoading(false);
            if (view.f0()) {
                //noinspection ConstantConditions
                View anchor = view.V;
                if (anchor != null) {
                    String message = view.a0(R.string.login_user_login_error);
                    SnackbarHelper.showSnackbar(anchor, message);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<HereAuth> call, Throwable error) {
        ((HereLoginFragment) presenter.view).showLoading(false);
        String errorMessage = error.getLocalizedMessage();

        HereLoginFragment view = (HereLoginFragment) presenter.view;
        if (view.f0()) {
            //noinspection ConstantConditions
            View anchor = view.V;
            if (anchor != null) {
                // Falls back to the generic login error text when the throwable has no localized
                // message.
                String message = errorMessage == null ? view.a0(R.string.login_user_login_error) : errorMessage;
                SnackbarHelper.showSnackbar(anchor, message);
            }
        }
    }
}
