/*
 * Re-queries the shared billing client for in-app ("inapp") purchases and hands the result to
 * PurchasesLoadedListener, which rewrites the premium state of manager. BillingManager passes
 * instances of this class as the AcknowledgeListener for acknowledgement tasks.
 */
package app.premium;

import billing.AcknowledgeListener;
import billing.QueryParams;

public final class InAppPurchaseQuery implements AcknowledgeListener {
    public final BillingManager manager;

    public InAppPurchaseQuery(BillingManager manager) {
        this.manager = manager;
    }

    public final void queryInAppPurchases() {
        com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
        QueryParams.Builder queryInapprequest = new QueryParams.Builder();
        queryInapprequest.productType = "inapp";
        billingClient.s(queryInapprequest.build(), new PurchasesLoadedListener(this));
    }
}
