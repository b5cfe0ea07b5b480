// Stand-in for Play Billing: the R8-renamed billing client (BillingClientImpl) with just the members the app calls.
// The Play billing service is never there: it answers unpaid. Only a test may set the static test hook below.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billing.BillingEventLogger;
import billing.BillingServiceConnection;
import billing.PurchaseUpdateListener;
import billing.PurchasesListener;
import billing.QueryParams;

/**
 * No Play store is contacted: products and purchases come only from the two static hooks, and
 * every listener is called on the caller's thread before the method returns, where the real client
 * answers later from its service.
 */
public final class a_2 {
    /** Test hook, set by tests only: the billing service is there. */
    public static boolean serviceAvailable = false;
    /** Test hook, filled by tests only: purchases the store owns, by product type ("inapp", "subs"). */
    public static final Map<String, List<Purchase>> purchases = new HashMap<>();

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "6.0.1";
    public final Receiver d = new Receiver();
    public final Context e;
    public final BillingEventLogger f = new BillingEventLogger();
    public BillingServiceConnection h;
    /** Acknowledgement supported by the service. */
    public boolean l = true;
    private final PurchaseUpdateListener listener;

    public a_2(Context context, PurchaseUpdateListener listener) {
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    /** isReady */
    public boolean p() {
        return a != 3 && serviceAvailable;
    }

    /** queryProductDetailsAsync: details of each asked product when the service is there. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (!p()) {
            responseListener.onProductDetailsResponse(f_2.j, details);
            return;
        }
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            // Each asked product gets details built from its id and type alone, so unknown ids
            // come back too; the real client leaves those out of the list.
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        responseListener.onProductDetailsResponse(f_2.i, details);
    }

    /** launchBillingFlow: reports the owned purchases of the product (none: user cancelled). */
    public c_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!p()) {
            listener.onPurchasesUpdated(f_2.j, null);
            return f_2.j;
        }
        ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        List<Purchase> bought = new ArrayList<>();
        List<Purchase> owned = purchases.get(details.getProductType());
        if (owned != null) {
            for (Purchase purchase : owned) {
                if (purchase.a().contains(details.getProductId())) bought.add(purchase);
            }
        }
        // Example: hook "inapp" holds a purchase listing product "x"; buying "x" gives code 0 with
        // that purchase, and buying "y" gives code 1 with a null list.
        c_2 result = bought.isEmpty() ? new c_2(1, "User canceled.") : f_2.i;
        listener.onPurchasesUpdated(result, bought.isEmpty() ? null : bought);
        return result;
    }

    /** queryPurchasesAsync: the owned purchases of the asked type. */
    public void s(QueryParams params, PurchasesListener purchasesListener) {
        List<Purchase> owned = p() ? purchases.get(params.productType) : null;
        purchasesListener.onPurchases(owned == null ? new ArrayList<>() : new ArrayList<>(owned));
    }

    /** Runs a service call; here at once, so it never times out. */
    public Future<?> x(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    public Handler t() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result for the current connection state. */
    public c_2 v() {
        return p() ? new c_2(6, "Service call failed.") : f_2.j;
    }

    /** Purchase broadcasts: there are none to register without the Play service. */
    public static final class Receiver {
        public void b() {
        }
    }
}
