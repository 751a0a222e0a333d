// Stand-in for Google Maps' IGoogleMapDelegate (short name); H is animateCamera.
package g6;

import android.os.RemoteException;

public interface b_2 extends app.maps.internal.MapDelegate {

    void H(q5.b_2 update) throws RemoteException;
}
