/*
 * Checks whether an active network is connected or connecting, and shows a non-cancelable prompt
 * when it is not. The prompt reuses the permission dialog layout with its texts replaced. Its
 * confirm button is handled by NetworkSettingsListener, which dismisses it and may open system
 * settings. Its cancel button gets an ItemClickListener built with the dialog, the value 1 and the
 * activity.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.language.list.ItemClickListener
import software.solvefen.phone.update.R

object NetworkUtils {

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null active network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    @JvmStatic
    fun showConnectivityDialog(context: Context, activity: Activity) {
        // The content view serves only as the layout parent, because the inflate call below does
        // not attach to it.
        val parent: ViewGroup = activity.findViewById(android.R.id.content)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.permission_dialog, parent, false)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        // The window is non-null once create has run; the transparent background leaves only the
        // inflated layout visible.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back key and outside touches cannot close the dialog, so only the two buttons do.
        alertDialog.setCancelable(false)
        alertDialog.show()

        val btnAllow = dialogView.findViewById<LinearLayout>(R.id.btnallow)
        val btnDeny = dialogView.findViewById<LinearLayout>(R.id.btndeny)
        dialogView.findViewById<TextView>(R.id.textAllow).setText("Connect")
        dialogView.findViewById<TextView>(R.id.textDeny).setText("Cancel")

        dialogView.findViewById<TextView>(R.id.textDialog)
            .setText("It Seems like internet is not connected. Kindly Connect the app to keep the app going.")
        btnAllow.setOnClickListener(NetworkSettingsListener(alertDialog, context, activity))

        btnDeny.setOnClickListener(ItemClickListener(alertDialog, 1, activity))

    }
}
