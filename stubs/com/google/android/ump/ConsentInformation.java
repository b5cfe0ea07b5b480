// Stand-in for Google User Messaging Platform (UMP): the consent state of the app. No consent
// service is reachable here, so an update always finds consent not required and no form available.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    /** Status values: 0 unknown, 1 not required, 2 required, 3 obtained. */
    private int consentStatus = 0;

    ConsentInformation() {
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        consentStatus = 1;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
