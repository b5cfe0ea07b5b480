package app.premium

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

/** Holder class for the consent sequence.  */
class ConsentHolder constructor(context: Activity) {
    var activity: Activity = context
    /**
     * Both start null, so callers must check them before use.
     */
    var consentInformation: ConsentInformation? = null
    var consentForm: ConsentForm? = null
}
