package com.applovin.exoplayer2.a;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import app.premium.ConsentDismissedListener;
import app.premium.ConsentHolder;
import callbacks.ConsentCallback;

/** Consent form loaded: shows it while consent is required (status 2), else consent is done. */
public final class d_2 implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentHolder holder;
    public final ConsentCallback callback;

    public d_2(ConsentHolder holder, ConsentCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        holder.consentForm = consentForm;
        if (holder.consentInformation.getConsentStatus() == 2) {
            consentForm.show(holder.activity, new ConsentDismissedListener(holder, callback));
        } else {
            callback.onResult();
        }
    }
}
