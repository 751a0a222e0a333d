/*
 * Refreshes the stored sign-in tokens in the background and rebuilds the session. doWork posts the
 * saved refresh token and saves the returned auth. It then registers the device and checks the
 * login, and if both succeed it refreshes the HERE tokens when a HERE refresh token is stored. A
 * non-200 token reply asks WorkManager to retry. An empty body, a failed registration or login, or
 * an IOException fails the run.
 */
package no.zenroro.wattcat.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;

import java.io.IOException;

import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.auth.AuthService;
import no.zenroro.wattcat.data.auth.IncontrolAuth;
import no.zenroro.wattcat.data.here.auth.HereAuth;
import no.zenroro.wattcat.data.here.auth.HereAuthService;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.user.UserInfo;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.e0_2;

import app.core.SessionStore;

public class TokenRefreshWorker extends Worker {
    public final SessionStore prefs;

    public TokenRefreshWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        this.prefs = new SessionStore(context);
    }

    @NonNull
    @Override
    public final Result doWork() {
        AuthService authService = Injection.provideAuthService(getApplicationContext());
        // The stored refresh token is kept encrypted in preferences and is decrypted just before
        // it goes into the request body.
        String refreshToken = prefs.decrypt(prefs.preferences.getString("refreshToken", ""));

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("grant_type", "refresh_token");
        jsonBody.addProperty("refresh_token", refreshToken);

        Call<IncontrolAuth> call = authService.getAuth(jsonBody);

        Response<IncontrolAuth> response;
        try {
            response = call.execute();

            if(response.code() == 200) {
                IncontrolAuth auth = response.body();

                if(auth != null) {
                    // The new auth is saved before registration and login, so it stays stored even
                    // if those later steps fail the run.
                    prefs.saveIncontrolAuth(auth);

                    // Short-circuits. checkLogin runs only after a successful
                    // registration, and HERE refresh runs only if both succeed.
                    if(registerDevice(auth) && checkLogin()) {
                        // refreshHereAuth throws its IOException into the catch below, which fails
                        // the whole run. A non-200 HERE reply is ignored, and the run still
                        // succeeds.
                        refreshHereAuth();
                    }
                    else {
                        return Result.failure();
                    }
                }
                else {
                    return Result.failure();
                }
            }
            else {
                // Only a non-200 token reply leads to a retry. Every other failure in doWork
                // returns failure, which WorkManager does not retry.
                return Result.retry();
            }
        } catch (IOException e) {
            return Result.failure();
        }

        return Result.success();
    }

    private boolean registerDevice(IncontrolAuth auth) {
        String email = prefs.getUserEmail();
        // The decrypted device id goes into the body built by jsonIfy, together with the newly
        // saved auth.
        String deviceId = prefs.decrypt(prefs.preferences.getString("deviceId", ""));

        Call<e0_2> call = Injection.provideDeviceRegistrationService(getApplicationContext())
                .registerDevice(email, auth.jsonIfy(deviceId));

        boolean deviceRegistered = false;
        try {
            Response<e0_2> response = call.execute();

            // Registration counts only on a 204 reply. A 200 or any other status leaves
            // deviceRegistered false.
            if(response.code() == 204) {
                deviceRegistered = true;
            }
        } catch (IOException e) {
            return false;
        }

        return deviceRegistered;
    }

    private boolean checkLogin() {
        JlrService service = Injection.provideJlrService(getApplicationContext());
        // The login is confirmed with the stored user email, and only a 200 reply counts as
        // success.
        Call<UserInfo> userInfoApiCall = service.loginUser(prefs.getUserEmail());
        boolean success = false;

        try {
            Response<UserInfo> response = userInfoApiCall.execute();

            if (response.code() == 200) {
                success = true;
            }
        } catch (IOException e) {
            success = false;
        }

        return success;
    }

    public final void refreshHereAuth() throws IOException {
        String hereRefreshToken = prefs.decrypt(prefs.preferences.getString("here_refresh_token", ""));

        // Without a stored HERE refresh token, nothing is sent and the method returns quietly.
        if(!hereRefreshToken.isEmpty()) {
            HereAuthService hereAuthService = Injection.provideHereAuthService();

            String hereEmail = prefs.decrypt(prefs.preferences.getString("here_email", ""));
            String hereAccessToken = prefs.getHereAccessToken();

            JsonObject hereAuthBody = new JsonObject();
            hereAuthBody.addProperty("email", hereEmail);
            hereAuthBody.addProperty("refreshToken", hereRefreshToken);
            hereAuthBody.addProperty("accessToken", hereAccessToken);
            hereAuthBody.addProperty("grantType", "refresh_token");
            hereAuthBody.addProperty("clientId", "YOUR_HERE_CLIENT_ID");
            hereAuthBody.addProperty("clientSecret", "YOUR_HERE_CLIENT_SECRET");

            Call<HereAuth> call = hereAuthService.authenticateUser(hereAuthBody);

            // A non-200 reply or an empty body leaves the stored HERE tokens unchanged.
            Response<HereAuth> response = call.execute();
            if(response.code() == 200) {
                HereAuth auth = response.body();

                if(auth != null) {
                    prefs.saveHereAuth(auth, prefs.decrypt(prefs.preferences.getString("here_email", "")));
                }
            }
        }
    }
}
