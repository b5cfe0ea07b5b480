/*
 * The first step after UMP refreshes consent information: it decides whether a form must be
 * loaded. It passes the same ConsentHolder and callback on, so every later branch ends the
 * sequence through this one callback.
 */
package app.premium;

import com.google.android.ump.ConsentInformation;

import app.background.task.DispatchRunnable;
import callbacks.ConsentCallback;

/** Consent info updated: loads the consent form when one is available, else consent is done. */
public final class ConsentInfoUpdatedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentHolder holder;
    public final ConsentCallback callback;

    public ConsentInfoUpdatedListener(ConsentHolder holder, ConsentCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (holder.consentInformation.isConsentFormAvailable()) {
            // DispatchRunnable's default branch loads the form against holder.activity.
            new DispatchRunnable(holder, 9, callback).run();
        } else {
            callback.onResult();
        }
    }
}
