/*
 * Opens app information for the package in the tapped holder's row, reading the position at click
 * time rather than bind time. It repeats the adapter's openAppInfo steps: fill the shared
 * AppSelection slot, then start ApplicationInformationActivity from the context cast to Activity.
 */
package app.language.list

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appselection.AppSelection
import software.solvefen.phone.update.activities.ApplicationInformationActivity

class ManualInfoClickListener(
    val owner: ManualAppsAdapter,
    val holder: ManualAppsAdapter.ManualViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // -1 while the row is being removed: there is no app to show.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return
        if (AppSelection.current == null) {
            AppSelection.current = AppSelection()
        }
        AppSelection.current!!.packageInfo = owner.apps.get(
            holder.getAdapterPosition()
        )
        val intent: Intent = Intent(owner.context, ApplicationInformationActivity::class.java)
        (owner.context as Activity).startActivity(intent)
    }

}
