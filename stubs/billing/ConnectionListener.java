// Stand-in for Play Billing: the R8-renamed BillingClientStateListener (setup finished).
package billing;

import com.android.billingclient.api.c_2;

public interface ConnectionListener {
    void onSetupFinished(c_2 billingResult);
}
