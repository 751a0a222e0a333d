// Stand-in for Google Maps' RuntimeRemoteException: a RemoteException rethrown unchecked.
// mapmodel.MapRemoteException, app.maps.model.RemoteCallException and h6.j_2 are the same class
// under other names.
package mapmodel;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {

    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
