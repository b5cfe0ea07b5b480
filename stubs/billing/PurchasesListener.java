// Stand-in for Play Billing: the R8-renamed PurchasesResponseListener (owned purchases of one type).
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchases(List<Purchase> purchases);
}
