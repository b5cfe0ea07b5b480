/*
 * Handles a click according to the action code. With 0 it opens this app's system details settings
 * from the dashboard and closes a dialog; with any other value it opens the store listing for a
 * row of UpdateAppsAdapter. target and extra are cast to the types the chosen branch expects, so a
 * mismatch throws ClassCastException at click time.
 */
package app.listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class MultiActionClickListener(
    private val target: Any,
    private val action: Int,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as software.solvefen.phone.update.activities.DashboardScreenActivity
                val dialog = extra as androidx.appcompat.app.AlertDialog
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                // Launching through permissionLauncher lets the dashboard get a callback on
                // return, and the dialog is dismissed only after the launch.
                activity.permissionLauncher.launch(intent)
                dialog.dismiss()
            }
            else -> {
                val adapter = target as app.language.list.UpdateAppsAdapter
                val holder = extra as app.language.list.UpdateAppsAdapter.UpdateViewHolder
                // The holder must still be bound to a valid position in updateApps, and that
                // item's packageInfo must be non-null, or the lookup throws.
                try {
                    val activity = adapter.context as Activity
                    val pInfo = adapter.updateApps[holder.adapterPosition].packageInfo!!
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pInfo.packageName + "&hl=en"))
                    activity.startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    val activity = adapter.context as Activity
                    val pInfo = adapter.updateApps[holder.adapterPosition].packageInfo!!
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pInfo.packageName + "&hl=en"))
                    activity.startActivity(intent)
                }
            }
        }
    }
}
