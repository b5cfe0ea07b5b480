// Stand-in for Play Billing: the R8-renamed PurchasesUpdatedListener.
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(c_2 billingResult, List<Purchase> purchases);
}
