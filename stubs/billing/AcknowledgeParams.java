// Stand-in for Play Billing: the R8-renamed AcknowledgePurchaseParams (the token of the purchase to acknowledge).
package billing;

public final class AcknowledgeParams {
    public String purchaseToken;
}
