/*
 * Handles the dismissal of a User Messaging Platform consent form. When the stored consent status
 * is 3, the ConsentCallback is notified. In every case, another consent form is then loaded for
 * the same activity, with load and failure listeners that receive the same host and callback. The
 * FormError argument is never examined, so a failed dismissal follows the same path.
 */
package app.premium;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import callbacks.ConsentCallback;

public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHolder host;
    public final ConsentCallback consentCallback;

    public ConsentDismissedListener(ConsentHolder host, ConsentCallback consentCallback) {
        this.host = host;
        this.consentCallback = consentCallback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        ConsentHolder host = this.host;
        ConsentCallback consentCallback = this.consentCallback;
        ConsentInformation consentInformation = host.consentInformation;
        if (consentInformation.getConsentStatus() == 3) {
            Log.d("asdadaasdasdasad", "ontained");
            consentCallback.onResult();
        }

        UserMessagingPlatform.loadConsentForm(host.activity, new ConsentFormLoadedListener(host, consentCallback), new ConsentFormFailedListener(consentCallback));
    }

}
