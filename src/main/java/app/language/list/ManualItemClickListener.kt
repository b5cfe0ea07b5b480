/*
 * Gates opening app information on connectivity and a premium flag. Offline shows the connectivity
 * dialog, a premium user opens information at once, and anyone else gets PremiumDialog with a
 * callback holding the position read at click time.
 */
package app.language.list

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.premium.NetworkUtils
import dialogs.PremiumDialog

class ManualItemClickListener(
    val owner: ManualAppsAdapter,
    val holder: ManualAppsAdapter.ManualViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position: Int = holder.getAdapterPosition()
        if (position == RecyclerView.NO_POSITION) return
        if (NetworkUtils.isOnline(owner.context)) {
            // Read from the private preferences file PremiumUser; a missing premium key counts as
            // false.
            if (!owner.context.getSharedPreferences("PremiumUser", Context.MODE_PRIVATE)
                    .getBoolean("premium", false)
            ) {
                val dialog = PremiumDialog()
                dialog.show(owner.context, ManualAppCallback(owner, position))
            } else {
                owner.openAppInfo(position)
            }
        } else {
            NetworkUtils.showConnectivityDialog(owner.context, owner.context as Activity)
        }
    }

}
