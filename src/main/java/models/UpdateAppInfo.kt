/*
 * A mutable holder filled in by the scan. packageInfo stays null and type stays 0 until they are
 * set.
 */
package models

import android.content.pm.PackageInfo

/**
 * An app the scan found with a store version other than the installed one. type is the scan kind
 * it came from: 2 user app, 3 system app.
 */
class UpdateAppInfo {
    var packageInfo: PackageInfo? = null
    var type = 0
}
