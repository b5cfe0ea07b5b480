/*
 * Click handler for a connectivity dialog's confirm button, which always closes the dialog and
 * then opens the system settings screen only if no active network is connected or connecting.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog

class NetworkSettingsListener(
    private val alertDialog: AlertDialog,
    private val context: Context,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        alertDialog.dismiss()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // This mirrors NetworkUtils.isOnline, so when the device is already online the click just
        // dismisses the dialog.
        if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting)) {
            // Create an implicit intent with the action for the device settings
            val settingsIntent = Intent(Settings.ACTION_SETTINGS)

            activity.startActivity(settingsIntent)
        }
    }
}
