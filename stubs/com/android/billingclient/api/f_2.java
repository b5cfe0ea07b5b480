// Stand-in for Play Billing: the R8-renamed table of ready-made BillingResults the app names.
package com.android.billingclient.api;

public final class f_2 {
    public static final c_2 b = new c_2(-2, "Client does not support acknowledging purchases.");
    public static final c_2 c = new c_2(3, "Billing service unavailable on device.");
    public static final c_2 d = new c_2(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 g = new c_2(5, "Invalid purchase token.");
    public static final c_2 i = new c_2(0, "");
    public static final c_2 j = new c_2(-1, "Service connection is disconnected.");
}
