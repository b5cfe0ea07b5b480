package com.applovin.exoplayer2.a;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import callbacks.ConsentCallback;

/** Consent form failed to load: consent handling is done all the same. */
public final class s0_2 implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentCallback callback;

    public s0_2(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        callback.onResult();
    }
}
