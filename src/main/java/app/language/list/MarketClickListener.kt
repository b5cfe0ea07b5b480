/*
 * Opens the store listing of the bound row's package, with hl=en in the query. The market: URI is
 * tried first; when no activity can handle it, the same listing is opened as a web page instead.
 */
package app.language.list

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class MarketClickListener(val owner: ManualAppsAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        try {
            (owner.context as Activity).startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + owner.apps[position].packageName + "&hl=en")
                )
            )
        } catch (e: ActivityNotFoundException) {
            (owner.context as Activity).startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + owner.apps[position].packageName + "&hl=en")
                )
            )
        }
    }
}
