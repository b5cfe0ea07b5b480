// Stand-in for Play Billing: the R8-renamed connection to the Play billing service, which is never there
// unless a test says so (a_2.serviceAvailable).
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

public final class BillingServiceConnection implements ServiceConnection {
    public final a_2 client;
    public final ConnectionListener listener;

    public BillingServiceConnection(a_2 client, ConnectionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        boolean ready = client.p();
        client.a = ready ? 2 : 0;
        listener.onSetupFinished(ready ? f_2.i : f_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
