/*
 * Handles a click according to the action code. With 0 it clears a stored flag and moves the
 * dashboard on to its notification permission dialog. With 1 it starts or skips the premium
 * purchase, and with any other value it opens the store listing for a ResultAdapter row. target
 * and extra must have the types each branch casts them to.
 */
package app.listeners

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

class PremiumClickListener(
    private val target: Any,
    private val action: Int,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as software.solvefen.phone.update.activities.DashboardScreenActivity
                val dialog = extra as Dialog
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, so the false flag is already readable when
                // showNotificationPermissionDialog runs.
                val edit = activity.getSharedPreferences("sharedsdfsdfsdfasdoitnowdfasdduplieremsss", Context.MODE_PRIVATE).edit()
                edit.putBoolean("Filndtosavdoitnowesasdfasdfaremovertagd", false)
                edit.apply()
                activity.showNotificationPermissionDialog()
                dialog.dismiss()
            }
            1 -> {
                val activity = target as software.solvefen.phone.update.activities.PremiumActivity
                // The box's element is read at click time, so it must hold a BillingManager by the
                // time of the tap. When online, that manager buys the half_year product with a
                // PurchaseCallback bound to this activity.
                val billingRef = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
                // A visible premium indicator counts as an existing purchase, so the user gets a
                // toast and continues without buying again.
                if (activity.getBinding().premiumIndicator.visibility == View.VISIBLE) {
                    Toast.makeText(activity, "Already a Premium User", Toast.LENGTH_SHORT).show()
                    activity.continueAsPremium()
                } else if (app.premium.NetworkUtils.isOnline(activity)) {
                    (billingRef.element as app.premium.BillingManager).purchase(activity, "half_year", software.solvefen.phone.update.activities.PremiumActivity.PurchaseCallback(activity))
                } else {
                    // An offline user sees the connectivity dialog, and no purchase flow starts.
                    app.premium.NetworkUtils.showConnectivityDialog(activity, activity)
                }
            }
            else -> {
                val adapter = target as app.language.list.ResultAdapter
                val holder = extra as app.language.list.ResultAdapter.ResultViewHolder
                // The market scheme is tried first, and a missing handler falls back to the web
                // listing. The holder must be bound to a valid position in items, and that item's
                // packageInfo must be non-null.
                try {
                    val activity = adapter.context as Activity
                    val pInfo = adapter.items[holder.adapterPosition].packageInfo!!
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pInfo.packageName + "&hl=en"))
                    activity.startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    val activity = adapter.context as Activity
                    val pInfo = adapter.items[holder.adapterPosition].packageInfo!!
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pInfo.packageName + "&hl=en"))
                    activity.startActivity(intent)
                }
            }
        }
    }
}
