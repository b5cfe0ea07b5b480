/*
 * Gates opening update information on connectivity and a premium flag. Offline shows the
 * connectivity dialog, and a premium flag of true in PremiumUser opens information at once.
 * Otherwise PremiumDialog receives an UpdateAppCallback holding the position read at click time.
 */
package app.language.list

import android.app.Activity
import android.content.Context
import android.view.View
import app.premium.NetworkUtils
import dialogs.PremiumDialog

class UpdateItemClickListener(
    val adapter: UpdateAppsAdapter,
    val holder: UpdateAppsAdapter.UpdateViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position: Int = holder.getAdapterPosition()
        if (NetworkUtils.isOnline(adapter.context)) {
            if (!adapter.context.getSharedPreferences("PremiumUser", Context.MODE_PRIVATE)
                    .getBoolean("premium", false)
            ) {
                val dialog = PremiumDialog()
                dialog.show(adapter.context, UpdateAppCallback(adapter, position))
            } else {
                adapter.openAppInfo(position)
            }
        } else {
            NetworkUtils.showConnectivityDialog(adapter.context, adapter.context as Activity)
        }
    }

}
