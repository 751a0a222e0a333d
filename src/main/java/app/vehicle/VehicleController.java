/*
 * Wraps the service calls for authentication, vehicle attributes, vehicle status and trips,
 * enqueuing each one and reacting in an anonymous callback. Success paths call MainView methods;
 * most error paths show a snackbar only when f0() is true. The status and trips loads set
 * refreshing true before the request and false on every outcome. The methods at the end only
 * forward to the authenticate and load methods.
 */
package app.vehicle;

import app.async.AppUtils;
import app.core.BiometricHelper;
import app.core.VehicleCommand;
import app.ui.SnackbarHelper;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.VehiclePickerItem;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Issues the service calls and routes each result to view. Several callbacks cast view to
 * VehicleFragment, so any other MainView throws ClassCastException there.
 */
public final class VehicleController {
    public final JlrService service;
    /** The service under the name other callers use. */
    public final JlrService jlrService;
    public final MainView view;

    public VehicleController(JlrService service, MainView view) {
        this.service = service;
        // Both fields get the same reference, so either can be used.
        this.jlrService = service;
        this.view = view;
    }

    /**
     * A 200 hands serviceName and the token to onAuthTokenReceived; any other status or a failure
     * shows the generic error snackbar when f0() is true and V is non-null.
     */
    public void authenticate(String userName, String password, final String serviceName) {
        final JsonObject params = AppUtils.serviceParams(serviceName);
        service.authenticateService(userName, password, params).enqueue(new Callback<JlrAuthToken>() {
            @Override
            public void onResponse(Call<JlrAuthToken> call, Response<JlrAuthToken> response) {
                int statusCode = response.raw().code();
                switch (statusCode) {
                    case HttpsURLConnection.HTTP_OK:
                        view.onAuthTokenReceived(serviceName, response.body());
                        break;
                    default:
                        // Besides f0(), this path also checks V for null before showing.
                        VehicleFragment vehicleFragment = (VehicleFragment) view;
                        if (vehicleFragment.f0() && vehicleFragment.V != null) {
                            String text = vehicleFragment.getString(R.string.generic_error_error);
                            SnackbarHelper.show(vehicleFragment.V, text);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<JlrAuthToken> call, Throwable t) {
                VehicleFragment vehicleFragment = (VehicleFragment) view;
                if (vehicleFragment.f0() && vehicleFragment.V != null) {
                    String text = vehicleFragment.getString(R.string.generic_error_error);
                    SnackbarHelper.show(vehicleFragment.V, text);
                }
            }
        });
    }

    /**
     * Builds JsonObject by hand so that pin is sent along with serviceName. command is passed back with
     * the refreshed token.
     */
    public void authenticateWithPin(String userName, String password, final String pin, final String serviceName, final VehicleCommand command) {
        final JsonObject params = new JsonObject();
        params.addProperty("serviceName", serviceName);
        params.addProperty("pin", pin);
        service.authenticateService(userName, password, params).enqueue(new Callback<JlrAuthToken>() {
            @Override
            public void onResponse(Call<JlrAuthToken> call, Response<JlrAuthToken> response) {
                int statusCode = response.raw().code();
                switch (statusCode) {
                    case HttpsURLConnection.HTTP_OK:
                        view.onAuthTokenRefreshed(response.body(), command);
                        break;
                    // On a 401 the invalid-PIN snackbar needs f0() true, but
                    // BiometricHelper.clearBiometricPin runs with W() on every 401 whether or not
                    // the snackbar was shown.
                    case HttpsURLConnection.HTTP_UNAUTHORIZED:
                        VehicleFragment vehicleFragment = (VehicleFragment) view;
                        if (vehicleFragment.f0()) {
                            String text = vehicleFragment.getString(R.string.dashboard_invalid_pin);
                            SnackbarHelper.show(vehicleFragment.V, text);
                        }
                        BiometricHelper.clearBiometricPin(vehicleFragment.W());
                        break;
                    default:
                        // Calls this callback's own onFailure with a null throwable; that method
                        // never reads t, so every status other than 200 and 401 ends in the
                        // generic error.
                        onFailure(call, null);
                        break;
                }
            }

            // Any other status, or a failure, shows the generic error snackbar, as authenticate does.
            @Override
            public void onFailure(Call<JlrAuthToken> call, Throwable t) {
                VehicleFragment vehicleFragment = (VehicleFragment) view;
                if (vehicleFragment.f0() && vehicleFragment.V != null) {
                    SnackbarHelper.show(vehicleFragment.V, vehicleFragment.getString(R.string.generic_error_error));
                }
            }
        });
    }

    /**
     * With addToPendingList true the attributes feed the pending picker list; otherwise they go to
     * showVehicleAttributes.
     */
    public void loadVehicleAttributes(final String vin, final boolean addToPendingList) {
        service.getVehicleAttributes(vin).enqueue(new Callback<VehicleAttributesJsonResponse>() {
            @Override
            public void onResponse(Call<VehicleAttributesJsonResponse> call, Response<VehicleAttributesJsonResponse> response) {
                int statusCode = response.raw().code();
                switch (statusCode) {
                    case HttpsURLConnection.HTTP_OK:
                        if (addToPendingList) {
                            // Collect the vehicle and hand the list to the activity once all vehicles have arrived
                            VehicleAttributesJsonResponse attributes = response.body();
                            VehicleFragment vehicleFragment = (VehicleFragment) view;
                            ArrayList<VehiclePickerItem> pendingVehicles = vehicleFragment.pendingVehicles;
                            String nickname = attributes.getNickname();
                            String exteriorCode = attributes.getExteriorCode();
                            pendingVehicles.add(new VehiclePickerItem(vin, nickname, exteriorCode));
                            // The list is handed over only when its size equals vehicleCount
                            // exactly: with vehicleCount 3 the third successful response fires it,
                            // while if one of the three fails the size stays at 2 and nothing is
                            // delivered.
                            if (vehicleFragment.pendingVehicles.size() == vehicleFragment.vehicleCount) {
                                // Whatever U() returns is cast to VehiclePickerListener, so it
                                // must implement that interface; a null result skips the hand-off.
                                VehiclePickerListener listener = (VehiclePickerListener) vehicleFragment.U();
                                if (listener != null) {
                                    listener.onVehiclesLoaded(vehicleFragment.pendingVehicles);
                                }
                            }
                        } else {
                            view.showVehicleAttributes(response.body());
                        }
                        break;
                    default:
                        // Only progress is hidden; no error is shown, and in pending mode the list
                        // stays one short.
                        view.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<VehicleAttributesJsonResponse> call, Throwable t) {
                view.hideProgress();
            }
        });
    }

    public void loadVehicleStatus(final String vin) {
        // Turned on before the enqueue and off at the top of both callback methods, so it clears
        // before any result or error is shown.
        view.setRefreshing(true);
        service.getVehicleStatus(vin).enqueue(new Callback<VehicleStatusJsonResponse>() {
            @Override
            public void onResponse(Call<VehicleStatusJsonResponse> call, Response<VehicleStatusJsonResponse> response) {
                view.setRefreshing(false);
                int statusCode = response.raw().code();
                switch (statusCode) {
                    case HttpsURLConnection.HTTP_OK:
                        view.showVehicleStatus(response.body());
                        break;
                    default:
                        // A non-200 status passes null here, while a failure passes the
                        // throwable's message.
                        view.showErrorMessage(null);
                }
            }

            @Override
            public void onFailure(Call<VehicleStatusJsonResponse> call, Throwable t) {
                view.setRefreshing(false);
                view.showErrorMessage(t.getMessage());
            }
        });
    }

    public void loadTrips(final String vin) {
        view.setRefreshing(true);
        service.getTrips(vin).enqueue(new Callback<TripsResponse>() {
            @Override
            public void onResponse(Call<TripsResponse> call, Response<TripsResponse> response) {
                view.setRefreshing(false);
                int statusCode = response.raw().code();
                switch (statusCode) {
                    case HttpsURLConnection.HTTP_OK:
                        view.showTrips(response.body().getTrips());
                        break;
                    default:
                        // Trip errors go to a snackbar with the trips error text, not to
                        // showErrorMessage, and only when f0() is true.
                        VehicleFragment vehicleFragment = (VehicleFragment) view;
                        if (vehicleFragment.f0()) {
                            String text = vehicleFragment.getString(R.string.trips_error);
                            SnackbarHelper.show(vehicleFragment.V, text);
                        }
                }
            }

            @Override
            public void onFailure(Call<TripsResponse> call, Throwable t) {
                view.setRefreshing(false);
                String message = t.getMessage();
                VehicleFragment vehicleFragment = (VehicleFragment) view;
                if (vehicleFragment.f0()) {
                    // The throwable's message wins when present; a null message falls back to the
                    // trips error text.
                    String text = message == null ? vehicleFragment.getString(R.string.trips_error) : message;
                    SnackbarHelper.show(vehicleFragment.V, text);
                }
            }
        });
    }

    // The same calls under the names other screens use.

    public void requestToken(String vin, String userId, String serviceName) {
        authenticate(vin, userId, serviceName);
    }

    /**
     * Same as requestToken; both end in onAuthTokenReceived, not onAuthTokenRefreshed.
     */
    public void refreshAuthToken(String vin, String userId, String serviceName) {
        authenticate(vin, userId, serviceName);
    }

    public void requestPinToken(String vin, String userId, String pin, String serviceName, VehicleCommand command) {
        authenticateWithPin(vin, userId, pin, serviceName, command);
    }

    /**
     * Sends no command itself: it only authenticates with the PIN, and the command reaches the
     * view through onAuthTokenRefreshed after a 200.
     */
    public void sendCommand(String vin, String userId, String pin, String serviceName, VehicleCommand command) {
        authenticateWithPin(vin, userId, pin, serviceName, command);
    }

    public void refreshStatus(String vin) {
        loadVehicleStatus(vin);
    }

    /**
     * addToPendingList is forwarded unchanged to pick between the picker list and
     * showVehicleAttributes.
     */
    public void refreshVehicle(String vin, boolean addToPendingList) {
        loadVehicleAttributes(vin, addToPendingList);
    }
}
