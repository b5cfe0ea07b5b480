/*
 * Handles a loaded UMP consent form. The form is kept in the shared ConsentHolder and then either
 * shown over holder.activity, with a ConsentDismissedListener carrying on, or the callback ends
 * the sequence at once.
 */
package app.premium;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import callbacks.ConsentCallback;

/** Consent form loaded: shows it while consent is required (status 2), else consent is done. */
public final class ConsentFormLoadedListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentHolder holder;
    public final ConsentCallback callback;

    public ConsentFormLoadedListener(ConsentHolder holder, ConsentCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is stored before the status check, so the holder keeps it even when it is not
        // shown.
        holder.consentForm = consentForm;
        if (holder.consentInformation.getConsentStatus() == 2) {
            // The same holder and callback go on to the dismissal listener, so the sequence still
            // ends through this callback.
            consentForm.show(holder.activity, new ConsentDismissedListener(holder, callback));
        } else {
            callback.onResult();
        }
    }
}
