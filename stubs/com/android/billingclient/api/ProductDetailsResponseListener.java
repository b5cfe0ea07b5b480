// Stand-in for Play Billing: ProductDetailsResponseListener (the result is the R8-renamed BillingResult c_2).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(c_2 billingResult, List<ProductDetails> productDetailsList);
}
