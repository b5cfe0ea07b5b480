/*
 * Shared static slot that adapters fill before opening the information activity.
 */
package appselection

import android.content.pm.PackageInfo

class AppSelection {
    var packageInfo: PackageInfo? = null

    companion object{
        var current: AppSelection? = null

    }
}
