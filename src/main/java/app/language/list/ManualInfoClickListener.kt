package app.language.list

import android.app.Activity
import android.content.Intent
import android.view.View
import appselection.AppSelection
import software.solvefen.phone.update.activities.ApplicationInformationActivity

/**
 * Unlike the row click, this opens information directly, with no online or premium check.
 */
class ManualInfoClickListener(
    val owner: ManualAppsAdapter,
    val holder: ManualAppsAdapter.ManualViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppSelection.current == null) {
            AppSelection.current = AppSelection()
        }
        // The selection is written before the activity starts so the information screen reads this
        // package.
        AppSelection.current!!.packageInfo = owner.apps.get(
            holder.getAdapterPosition()
        )
        val intent: Intent = Intent(owner.context, ApplicationInformationActivity::class.java)
        (owner.context as Activity).startActivity(intent)
    }

}
