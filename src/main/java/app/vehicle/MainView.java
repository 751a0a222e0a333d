/*
 * Declares the callbacks a screen implements to receive results: vehicles and their attributes,
 * status, trips, contacts and service status, along with progress and refresh state, messages and
 * auth-token results.
 */
package app.vehicle;

import java.util.List;

import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfo;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;
import no.zenroro.wattcat.data.jlr.vehicle.Vehicle;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

import app.core.VehicleCommand;

public interface MainView {
    void showErrorMessage(String message);

    void showVehicles(Vehicle[] vehicles);

    void showProgress();

    void setRefreshing(boolean refreshing);

    void hideProgress();

    void showVehicleAttributes(VehicleAttributesJsonResponse vehicleAttributesJsonResponse);

    void showContacts(List<ContactInfo> contacts);

    void showVehicleStatus(VehicleStatusJsonResponse body);

    void onAuthTokenReceived(String token, no.zenroro.wattcat.data.jlr.service.JlrAuthToken body);
    /**
     * onAuthTokenReceived comes with a token string, whereas the refresh callback carries a
     * VehicleCommand alongside the new JlrAuthToken.
     */
    void onAuthTokenRefreshed(no.zenroro.wattcat.data.jlr.service.JlrAuthToken body, VehicleCommand command);

    void showTrips(List<TripSummary> summary);

    void showMessage(String message);

    void showServiceStatus(ServiceStatusResponse body);
}
