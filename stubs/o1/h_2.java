// Stand-in for Room (IMultiInstanceInvalidationService): registers a client callback under a
// database name and answers the client's id.
package o1;

import android.os.RemoteException;

public interface h_2 {
    int k1(Object callback, String name) throws RemoteException;
}
