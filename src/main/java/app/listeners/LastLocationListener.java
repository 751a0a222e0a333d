// Task-success listeners told apart by kind. Case 4 centres the destination search on the device's
// last known location; searches are sent around mapCenter.
package app.listeners;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.destination.DestinationSearchFragment;

public class LastLocationListener implements m6.y_2.SuccessListener<Object> {

    private final int kind;
    private final Object target;

    public LastLocationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 4: {
                // No location is known yet: searches keep the previous centre.
                if (!(result instanceof Location)) return;
                Location location = (Location) result;
                ((DestinationSearchFragment) target).mapCenter = new LatLng(location.getLatitude(), location.getLongitude());
                break;
            }
            default:
                // Only kind 4 is handled; any other kind throws when the task succeeds.
                throw new IllegalStateException("LastLocationListener case " + kind);
        }
    }
}
