// Stand-in for Play Billing: the R8-renamed AcknowledgePurchaseResponseListener, in the form the app implements it.
package billing;

public interface AcknowledgeListener {
    void queryInAppPurchases();
}
