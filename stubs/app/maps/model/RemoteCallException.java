// Stand-in for Google Maps' RuntimeRemoteException under another name; see
// mapmodel.RemoteCallException.
package app.maps.model;

import android.os.RemoteException;

public class RemoteCallException extends mapmodel.RemoteCallException {

    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
