// Stand-in for Google Maps' ICameraUpdateFactoryDelegate (short name); z0() is zoomOut.
package g6;

import android.os.RemoteException;

import mapdelegate.CameraUpdateFactoryDelegate;

public class a_2 extends CameraUpdateFactoryDelegate {

    public q5.b_2 z0() throws RemoteException {
        return zoomBy(-1.0F);
    }
}
