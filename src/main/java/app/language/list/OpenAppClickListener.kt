/*
 * Launches the bound row's app through the package manager's launch intent for its package name.
 */
package app.language.list

import android.app.Activity
import android.view.View
import android.widget.Toast

class OpenAppClickListener(val owner: ManualAppsAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        //get launch intent
        val launchIntent =
            owner.context.getPackageManager().getLaunchIntentForPackage(owner.apps[position].packageName)
        // A package with no launcher entry gives null here, so a short toast is shown.
        if (launchIntent == null) {
            Toast.makeText(owner.context, "Unable to open", Toast.LENGTH_SHORT).show()
        } else {
            (owner.context as Activity).startActivity(launchIntent)
        }
    }
}
