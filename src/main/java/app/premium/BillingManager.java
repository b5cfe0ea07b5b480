/*
 * Manages one static billing client for premium purchases. The first BillingManager created builds
 * the client with a purchase-update listener and starts its service connection; later instances
 * reuse it. When setup reports result code 0, billingConnected is set and in-app purchases are
 * queried through OldPurchasesListener. That listener may go on to query subscriptions, and the
 * results end up in PremiumPreferences. purchase() saves the caller's PremiumCallback in a static
 * field, so that listeners finishing asynchronously can notify it, and it hands the product query
 * to ProductDetailsListener.
 */
package app.premium;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import billing.AcknowledgeParams;
import billing.AcknowledgeTask;
import billing.AcknowledgeTimeout;
import billing.BillingEventLogger;
import billing.BillingServiceConnection;
import billing.ConnectionListener;
import billing.PurchaseUpdateListener;
import billing.QueryParams;

import billingevents.BillingEvents;

import billinglogs.BillingLogger;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.PremiumCallback;

import software.solvefen.phone.update.activities.PremiumActivity;

public final class BillingManager {

    public static final String TAG = "BillingTag";

    /**
     * Static and created once in the constructor; startConnection() and the query classes read it
     * directly, so a BillingManager must be built before any of them run.
     */
    public static com.android.billingclient.api.a_2 billingClient;
    public final PremiumPreferences premiumStore;
    /**
     * Set by purchase() and read by PurchasesLoadedListener after a re-query; only the most recent
     * caller's listener is kept.
     */
    public static PremiumCallback premiumCallback;


    /**
     * Only the setup callback sets this, to true, and this class never sets it back to false.
     */
    public static Boolean billingConnected = false;

    public BillingManager(Context context) {
        premiumStore = new PremiumPreferences(context);
        premiumStore.isPremium();

        // The client and listener are built only while the static field is null, so a second
        // BillingManager neither replaces the listener nor starts a connection from here.
        if (billingClient == null) {
            // 1️⃣  Create the client

            PurchaseUpdateListener purchasesListener = new PurchaseUpdateListener() {
                @Override
                public void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, List<Purchase> purchases) {

                    Log.i(TAG, "getOldPurchases: in Listener");

                    if (billingResult.a == 0 && purchases != null) {
                        for (Purchase purchase : purchases) {
                            // A new InAppPurchaseQuery for each purchase gives every
                            // acknowledgement path its own listener that can re-query in-app
                            // purchases when it ends.
                            InAppPurchaseQuery queryListener = new InAppPurchaseQuery(BillingManager.this);
                            // State 4 is pending; anything else counts as purchased
                            int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                            // A missing purchaseState defaults to 1 and counts as purchased. For
                            // example, purchaseState 4 maps to 2, and that purchase is skipped
                            // entirely, including acknowledgement.
                            if (purchaseState == 1) {
                                List purchaseQuantity = purchase.a();
                                // Premium is granted only when the list returned by purchase.a()
                                // contains this app's package name.
                                if (purchaseQuantity.contains(context.getPackageName())) {
                                    premiumStore.setPremium(true);
                                    Log.i(TAG, "handlePurchase: premium");
                                }

                                // A missing acknowledged flag defaults to true, so only purchases
                                // explicitly marked false are acknowledged.
                                if (!purchase.c.optBoolean("acknowledged", true)) {
                                    String purchaseToken = purchase.b();
                                    // A null token throws out of the loop, so any later purchases
                                    // in the same update are not processed.
                                    if (purchaseToken == null) {
                                        throw new IllegalArgumentException("Purchase token must be set");
                                    }
                                    AcknowledgeParams params = new AcknowledgeParams();
                                    params.purchaseToken = purchaseToken;
                                    com.android.billingclient.api.a_2 client = billingClient;
                                    // Each branch that cannot start the acknowledgement logs a
                                    // failure event and then re-queries in-app purchases, so
                                    // premium state is refreshed anyway. When the task is
                                    // scheduled, queryListener is passed to AcknowledgeTask and
                                    // AcknowledgeTimeout instead.
                                    if (client.p()) {
                                        if (TextUtils.isEmpty(params.purchaseToken)) {
                                            BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                                            BillingEventLogger purchaseCurrentPlanPrices2 = client.f;
                                            com.android.billingclient.api.c_2 purchaseCurrentPlanPrices3 = com.android.billingclient.api.f_2.g;
                                            purchaseCurrentPlanPrices2.logFailure(BillingEvents.failure(26, 3, purchaseCurrentPlanPrices3));
                                            queryListener.queryInAppPurchases();
                                        } else if (!client.l) {
                                            BillingEventLogger purchaseCurrentPlanPrices3 = client.f;
                                            com.android.billingclient.api.c_2 purchaseCurrentPlanPrices4 = com.android.billingclient.api.f_2.b;
                                            purchaseCurrentPlanPrices3.logFailure(BillingEvents.failure(27, 3, purchaseCurrentPlanPrices4));
                                            queryListener.queryInAppPurchases();
                                        } else if (client.x(new AcknowledgeTask(client, params, queryListener), 30000L, new AcknowledgeTimeout(client, 0, queryListener), client.t()) == null) {
                                            com.android.billingclient.api.c_2 v2 = client.v();
                                            client.f.logFailure(BillingEvents.failure(25, 3, v2));
                                            queryListener.queryInAppPurchases();
                                        }
                                    } else {
                                        BillingEventLogger purchaseCurrentPlanPrices2 = client.f;
                                        com.android.billingclient.api.c_2 purchaseCurrentPlanPrices3 = com.android.billingclient.api.f_2.j;
                                        purchaseCurrentPlanPrices2.logFailure(BillingEvents.failure(2, 3, purchaseCurrentPlanPrices3));
                                        queryListener.queryInAppPurchases();
                                    }
                                }
                            }
                        }
                    } else if (billingResult.a == 1) {
                        // User tapped "Back" on the purchase dialog
                        Log.i(TAG, "getOldPurchases: User Cancelled");

                    } else {
                        Log.i(TAG, "getOldPurchases: Other Error");
                    }
                }
            };

            // The listener captures context and this instance, so purchase updates always write to
            // the preference store of the BillingManager that created the client.
            billingClient = new com.android.billingclient.api.a_2(context, purchasesListener);

            // 2️⃣  Start connection
            startConnection();
        }

    }


    /* ----------------------  Purchase flow  ---------------------- */

    public final void purchase(PremiumActivity activity, String skuID, PremiumCallback listener) {
        // Stored before any query starts, so the callback is in place when the asynchronous chain
        // ends; it replaces any earlier listener.
        premiumCallback = listener;

        AtomicBoolean result = new AtomicBoolean(false);

        // When not connected, no purchase flow starts and this method does not notify the
        // callback; it only retries the connection.
        if (billingConnected) {
            List<com.android.billingclient.api.QueryProductDetailsParams.Product> productList = new ArrayList<>();
            com.android.billingclient.api.QueryProductDetailsParams.Product.Builder product = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
            product.setProductId(skuID);
            // A single product entry for skuID is queried as a subscription ("subs"), and
            // ProductDetailsListener receives the activity and the result flag.
            product.setProductType("subs");
            com.android.billingclient.api.QueryProductDetailsParams.Product productToQuery = product.build();
            productList.add(productToQuery);


            com.android.billingclient.api.QueryProductDetailsParams.Builder purchaseParams = com.android.billingclient.api.QueryProductDetailsParams.newBuilder();
            purchaseParams.setProductList(productList);

            com.android.billingclient.api.QueryProductDetailsParams billingFlowParams = purchaseParams.build();

            billingClient.queryProductDetailsAsync(billingFlowParams, new ProductDetailsListener(this,
                    activity, result));

        } else {
            Log.i(TAG, "getOldPurchases: Please try Again Later2");
            startConnection();
            result.set(false);
        }

        result.get();
    }

    public final void startConnection() {

        com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
        // The same listener serves the synchronous calls below and the BillingServiceConnection
        // built for binding. Only result code 0 marks the client connected and queries in-app
        // purchases; any other result is ignored.
        ConnectionListener billingClientStateListener = new ConnectionListener() {

            @Override
            public final void onSetupFinished(com.android.billingclient.api.c_2 billingResult) {
                if (billingResult.a == 0) {
                    billingConnected = true;
                    Log.i(TAG, "onBillingSetupFinished: Setup Connection");

                    com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
                    QueryParams.Builder queryRequest = new QueryParams.Builder();
                    queryRequest.productType = "inapp";
                    billingClient.s(queryRequest.build(), new OldPurchasesListener(BillingManager.this));


                }
            }
        };

        // When p() is true, no bind is attempted and the listener is called at once with f_2.i.
        if (billingClient.p()) {
            BillingLogger.info("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.f.logSuccess(BillingEvents.success(6));
            billingClientStateListener.onSetupFinished(com.android.billingclient.api.f_2.i);
        } else {
            int errorReason = 1;
            // Field a is compared with 1 and 3 here. For those values the listener gets f_2.d or
            // f_2.j and no bind is tried; otherwise a is set to 1 before binding.
            if (billingClient.a == 1) {
                BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingEventLogger eventLogger = billingClient.f;
                com.android.billingclient.api.c_2 connectingResult = com.android.billingclient.api.f_2.d;
                eventLogger.logFailure(BillingEvents.failure(37, 6, connectingResult));
                billingClientStateListener.onSetupFinished(connectingResult);
            } else if (billingClient.a == 3) {
                BillingLogger.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                BillingEventLogger eventLogger = billingClient.f;
                com.android.billingclient.api.c_2 closedResult = com.android.billingclient.api.f_2.j;
                eventLogger.logFailure(BillingEvents.failure(38, 6, closedResult));
                billingClientStateListener.onSetupFinished(closedResult);
            } else {
                billingClient.a = 1;
                billingClient.d.b();
                BillingLogger.info("BillingClient", "Starting in-app billing setup.");
                billingClient.h = new BillingServiceConnection(billingClient, billingClientStateListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is used, and only if it belongs to
                // com.android.vending and has a class name; billingClient.b is sent under
                // playBillingLibraryVersion.
                List<ResolveInfo> resolveInfos = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    ServiceInfo serviceInfo = resolveInfos.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName component = new ComponentName(packageName, serviceName);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                            if (billingClient.e.bindService(bindIntent, billingClient.h, 1)) {
                                BillingLogger.info("BillingClient", "Service was bonded successfully.");
                                // A successful bind returns without calling the listener from this
                                // method.
                                return;
                            }
                            BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.");
                            errorReason = 39;
                        } else {
                            BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.");
                            errorReason = 40;
                        }
                    }
                } else {
                    // errorReason ends as 39 when the bind is refused, 40 when the service has the
                    // wrong package or no name, 41 when nothing resolves, and stays 1 when the
                    // first ResolveInfo has no serviceInfo.
                    errorReason = 41;
                }
                // Every path that reaches here resets a to 0 and reports f_2.c to the listener
                // with the chosen reason.
                billingClient.a = 0;
                BillingLogger.info("BillingClient", "Billing service unavailable on device.");
                BillingEventLogger eventLogger = billingClient.f;
                com.android.billingclient.api.c_2 unavailableResult = com.android.billingclient.api.f_2.c;
                eventLogger.logFailure(BillingEvents.failure(errorReason, 6, unavailableResult));
                billingClientStateListener.onSetupFinished(unavailableResult);
            }
        }
    }


}
