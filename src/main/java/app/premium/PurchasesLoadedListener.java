/*
 * Last step of the purchase re-query chain: it turns the purchase list into stored premium state
 * and then notifies BillingManager's static PremiumCallback, if purchase() has set one. A
 * non-empty list grants premium and saves each purchase's b() value and first a() entry, with the
 * last purchase overwriting earlier ones. An empty list clears premium and blanks the token and
 * product. The callback runs in both cases.
 */
package app.premium;

import android.util.Log;

import billing.PurchasesListener;

import com.android.billingclient.api.Purchase;

import java.util.List;

import callbacks.PremiumCallback;

public final class PurchasesLoadedListener implements PurchasesListener {
    public final InAppPurchaseQuery manager;

    public PurchasesLoadedListener(InAppPurchaseQuery manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchases(List purchases) {
        InAppPurchaseQuery query = this.manager;
        if (purchases.size() > 0) {
            Boolean purchaseResult = true;
            query.manager.premiumStore.setPremium(purchaseResult);

            for(Purchase purchase : (List<Purchase>) purchases) {
                Log.i(BillingManager.TAG, "getOldPurchases: premium" + purchase.a() + " " + purchase.b());
                query.manager.premiumStore.setTokenId(purchase.b());
                query.manager.premiumStore.setPurchasedProduct((String) purchase.a().get(0));
            }
        } else {
            query.manager.premiumStore.setPremium(false);
            query.manager.premiumStore.setTokenId("");
            query.manager.premiumStore.setPurchasedProduct("");
            Log.i(BillingManager.TAG, "getOldPurchases: not premium expired");
        }

        PremiumCallback callback = BillingManager.premiumCallback;
        if (callback != null) {
            callback.onResult();
        }

    }
}
