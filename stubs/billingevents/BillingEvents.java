// Stand-in for Play Billing: the R8-renamed billing event records (failure reason, operation, result code).
package billingevents;

import com.android.billingclient.api.c_2;

public final class BillingEvents {
    public final int reason;
    public final int operation;
    public final int responseCode;

    private BillingEvents(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    public static BillingEvents failure(int reason, int operation, c_2 result) {
        return new BillingEvents(reason, operation, result.a);
    }

    public static BillingEvents success(int operation) {
        return new BillingEvents(0, operation, 0);
    }

    @Override
    public String toString() {
        return "BillingEvent{reason=" + reason + ", operation=" + operation + ", responseCode=" + responseCode + "}";
    }
}
