/*
 * Asks for fine and coarse location through Dexter. Once the user has answered, it turns on the
 * map's my-location layer if fine location is granted. Nothing happens when the context is null.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import compat.ColorResolver;
import map.MapHolder;
import mapcore.MapDelegate;
import mapmodel.MapRemoteException;

public final class LocationPermissions {

    public static void requestLocationPermission(Context context, final MapHolder holder) {
        if (context != null) {
            Dexter.withContext(context)
                    .withPermissions(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public final void onPermissionsChecked(MultiplePermissionsReport report) {
                            // The grant is read from the system rather than from the report, and
                            // only fine location counts; a grant of coarse location alone leaves
                            // the layer off.
                            if (ColorResolver.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    ((MapDelegate) holder.delegate).enableMyLocation();
                                } catch (RemoteException e) {
                                    // The remote failure is rethrown wrapped in
                                    // MapRemoteException, because this callback cannot throw the
                                    // checked RemoteException.
                                    throw new MapRemoteException(e);
                                }
                            }
                        }
                        @Override
                        public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // Continues the request without showing a rationale, so the system
                            // permission dialog appears straight away.
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }
}
