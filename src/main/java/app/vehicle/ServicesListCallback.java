/*
 * Fans one running-services response out into a ServiceStatusCallback request per recognised
 * entry, so a single list can lead to many later showServiceStatus calls. The VIN comes from the
 * fragment's settings, and controller.view is cast to VehicleFragment in both handled cases.
 */
package app.vehicle;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import no.zenroro.wattcat.data.jlr.services.ServicesList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the returned list in runningServices, then requests the status of each entry that carries a service
 * id. 204 shows an empty pending list; other codes and failures do nothing.
 */
public final class ServicesListCallback implements Callback<ServicesList> {

    public final VehicleController controller;

    public ServicesListCallback(VehicleController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ServicesList> call, Response<ServicesList> response) {
        switch (response.raw().code()) {
            case HttpsURLConnection.HTTP_OK:
                VehicleFragment vehicleFragment = ((VehicleFragment) controller.view);
                vehicleFragment.runningServices = response.body().getServices();

                for (String data : response.body().getServices()) {
                    // Pull the service id out of the entry and query its status
                    String serviceId = null;
                    // Entries longer than 100 characters skip the regex, keep a null id and get no
                    // status request.
                    if (data.length() <= 100) {
                        // The pattern needs three digit runs joined by underscores, then _@ and
                        // non-space characters; for "x 12_3_45_@abc y", find() stops at the first
                        // match and group(0) gives 12_3_45_@abc.
                        Pattern pattern = Pattern.compile("(\\d+_\\d+_\\d+_@\\S+)");
                        Matcher matcher = pattern.matcher(data);
                        if (matcher.find()) {
                            serviceId = matcher.group(0);
                        }
                    }
                    if (serviceId != null) {
                        VehicleController vehicleController = vehicleFragment.presenter;
                        String vin = vehicleFragment.settings.getVin();
                        // The request goes through the fragment's presenter, not this callback's
                        // controller.
                        vehicleController.service.getServiceStatus(vin, serviceId).enqueue(new ServiceStatusCallback(vehicleController));
                    }
                }
                break;
            case HttpsURLConnection.HTTP_NO_CONTENT:
                ((VehicleFragment) controller.view).setRunningServices(new ArrayList<>());
                break;
        }
    }

    @Override
    public void onFailure(Call<ServicesList> call, Throwable t) {
    }
}
