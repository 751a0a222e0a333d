// Stand-in for Google Maps' RuntimeRemoteException under another name; see RemoteCallException.
package mapmodel;

import android.os.RemoteException;

public class MapRemoteException extends RemoteCallException {

    public MapRemoteException(RemoteException cause) {
        super(cause);
    }
}
