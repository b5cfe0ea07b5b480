/*
 * Groups an Activity with nullable consent information and consent form references, both public
 * mutable fields that start null.
 */
package app.premium

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

/** Holder class for the consent sequence.  */
class ConsentHolder constructor(context: Activity) {
    @JvmField var activity: Activity = context
    @JvmField var consentInformation: ConsentInformation? = null
    @JvmField var consentForm: ConsentForm? = null
}
