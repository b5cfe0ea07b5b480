// Stand-in for Play Billing: the R8-renamed acknowledge call: marks the owned purchase acknowledged, then answers.
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import org.json.JSONException;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Marks matching tokens acknowledged in local purchase lists instead of calling Play's billing
 * service, and answers without any BillingResult.
 */
public final class AcknowledgeTask implements Callable<Object> {
    public final a_2 client;
    public final AcknowledgeParams params;
    public final AcknowledgeListener listener;

    public AcknowledgeTask(a_2 client, AcknowledgeParams params, AcknowledgeListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws JSONException {
        for (List<Purchase> owned : a_2.purchases.values()) {
            for (Purchase purchase : owned) {
                if (purchase.b().equals(params.purchaseToken)) purchase.c.put("acknowledged", true);
            }
        }
        listener.queryInAppPurchases();
        return null;
    }
}
