// Stand-in for Google Maps' ICameraUpdateFactoryDelegate: makes camera updates (a Move wrapped in
// an ObjectWrapper) that the map view applies. g6.a_2 is the same class under its short name.
package mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapper.ObjectWrapper;

public class CameraUpdateFactoryDelegate {

    /** One camera change: to bounds (with padding), to a target and zoom, or a zoom step. */
    public static final class Move {
        public LatLngBounds bounds;
        public int padding;
        public LatLng target;
        public float zoom;
        public float zoomBy;
    }

    public ObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
        Move move = new Move();
        move.bounds = bounds;
        move.padding = padding;
        return new ObjectWrapper(move);
    }

    public ObjectWrapper newLatLngBounds(LatLngBounds bounds) throws RemoteException {
        return newLatLngBounds(bounds, 0);
    }

    public ObjectWrapper newLatLngZoom(LatLng target, float zoom) throws RemoteException {
        Move move = new Move();
        move.target = target;
        // Zoom is clamped to 2 to 21 when the update is made, whereas Google Maps limits zoom to
        // the map's own range only when the update is applied.
        move.zoom = Math.max(2.0F, Math.min(21.0F, zoom));
        return new ObjectWrapper(move);
    }

    public ObjectWrapper zoomBy(float amount) throws RemoteException {
        Move move = new Move();
        move.zoomBy = amount;
        return new ObjectWrapper(move);
    }
}
