// Stand-in for Google Maps' IGoogleMapDelegate: the calls the code makes on a map's delegate.
// mapcore.MapDelegate, app.maps.internal.MapDelegate and g6.b_2 are the same interface under other
// names; com.google.android.gms.maps.MapView implements it.
package mapdelegate;

import android.os.RemoteException;

import mapmodel.LineOptions;
import mapmodel.MapStyle;

public interface MapDelegate {

    void clear() throws RemoteException;

    /** Turns on the map's own view options (buildings, indoor, traffic layers). */
    void setUpView() throws RemoteException;

    /** Turns on the map's UI controls (zoom buttons, compass, my-location button). */
    void setUpControls() throws RemoteException;

    boolean setMapStyle(MapStyle style) throws RemoteException;

    void enableMyLocation() throws RemoteException;

    Object addLine(LineOptions line) throws RemoteException;

    void moveCamera(q5.b_2 update) throws RemoteException;

    void animateCamera(q5.b_2 update) throws RemoteException;
}
