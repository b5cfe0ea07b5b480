/*
 * Handles clicks for two uses chosen by a type code. Code 0 is a result row: when online, it opens
 * that app's details. Users without the premium flag go through PremiumDialog first. Any other
 * code dismisses a dialog and, on the splash screen, also finishes that activity along with those
 * beneath it in its task.
 */
package app.language.list

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.premium.NetworkUtils
import dialogs.PremiumDialog
import software.solvefen.phone.update.activities.SplashScreenActivity

class ItemClickListener : View.OnClickListener {
    private var owner: Any
    private var type = 0
    private var obj: Any

    /**
     * owner and obj must match type: a ResultAdapter and its ResultViewHolder for 0, and an
     * AlertDialog and an Activity otherwise.
     */
    constructor(owner: Any, type: Int, obj: Any) {
        this.owner = owner
        this.type = type
        this.obj = obj
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                run {
                    val holder = obj as ResultAdapter.ResultViewHolder
                    // Read at click time, so the row's current position is used after any list
                    // changes.
                    val position = holder.adapterPosition
                    val ra = (owner as ResultAdapter)
                    if (NetworkUtils.isOnline(ra.context)) {
                        // Users without the premium flag go through PremiumDialog. PremiumCallback
                        // opens the same position once they confirm.
                        if (!ra.context.getSharedPreferences("PremiumUser", Context.MODE_PRIVATE).getBoolean("premium", false)) {
                            PremiumDialog().show(ra.context, PremiumCallback(ra, position))
                        } else {
                            ra.openInfo(position)
                        }
                    } else {
                        // When offline, the adapter's context must also be an Activity for this
                        // cast.
                        NetworkUtils.showConnectivityDialog(ra.context, ra.context as Activity)
                    }
                }
            }
            else -> {
                run {
                    val dialog = owner as AlertDialog
                    val activity = obj as Activity
                    dialog.dismiss()
                    if (activity is SplashScreenActivity) {
                        activity.finishAffinity()
                    }
                }
            }
        }
    }
}
