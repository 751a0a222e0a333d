// Stand-in for Google Maps' RuntimeRemoteException (short name); see mapmodel.RemoteCallException.
package h6;

import android.os.RemoteException;

public class j_2 extends mapmodel.RemoteCallException {

    public j_2(RemoteException cause) {
        super(cause);
    }
}
