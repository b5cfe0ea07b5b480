/*
 * Ends the consent sequence when the form fails to load. The error is dropped and
 * ConsentCallback.onResult runs, so the caller continues as if consent were settled.
 */
package app.premium;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import callbacks.ConsentCallback;

/** Consent form failed to load: consent handling is done all the same. */
public final class ConsentFormFailedListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentCallback callback;

    public ConsentFormFailedListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        // formError is not examined, so every load failure ends the same way.
        callback.onResult();
    }
}
