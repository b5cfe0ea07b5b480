// Stand-in for Play Billing: the R8-renamed billing event logger; writes events to the log.
package billing;

import billingevents.BillingEvents;
import billinglogs.BillingLogger;

public final class BillingEventLogger {
    public void logFailure(BillingEvents event) {
        BillingLogger.warn("BillingClient", event.toString());
    }

    public void logSuccess(BillingEvents event) {
        BillingLogger.info("BillingClient", event.toString());
    }
}
