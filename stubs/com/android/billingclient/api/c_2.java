// Stand-in for Play Billing: the R8-renamed BillingResult (field a = response code, b = debug message).
package com.android.billingclient.api;

public final class c_2 {
    public final int a;
    public final String b;

    public c_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
