// Stand-in for Play services' FusedLocationProviderClient: a GoogleApi whose calls read the
// device's LocationManager.
package app.location;

import android.content.Context;

import app.api.ApiClient;

public class LocationClient extends ApiClient {

    public LocationClient(Context context) {
        super(context);
    }
}
