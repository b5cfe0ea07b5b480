// Stand-in for Play Billing: the R8-renamed timeout action of an acknowledge call: logs it and answers.
package billing;

import com.android.billingclient.api.a_2;

public final class AcknowledgeTimeout implements Runnable {
    public final a_2 client;
    public final int kind;
    public final AcknowledgeListener listener;

    public AcknowledgeTimeout(a_2 client, int kind, AcknowledgeListener listener) {
        this.client = client;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        billinglogs.BillingLogger.warn("BillingClient", "Acknowledge purchase timed out.");
        listener.queryInAppPurchases();
    }
}
