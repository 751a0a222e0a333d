// Stand-in for the fused client's getLastLocation call: the newest last-known location of the
// device's LocationManager providers, or null; fails with SecurityException without a location
// permission.
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

public final class LastLocationCall implements h5.o_2.RemoteCall<Object, Location> {

    public static final LastLocationCall INSTANCE = new LastLocationCall();

    @Override
    public void accept(Object client, m6.y_2<Location> task) {
        Context context = ((g5.c_2) client).context;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            task.setException(new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission"));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            // Keeps the fix with the latest getTime over every provider, the first one listed
            // winning a tie, where the fused provider gives its own last fix.
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
        }
        task.setResult(newest);
    }
}
