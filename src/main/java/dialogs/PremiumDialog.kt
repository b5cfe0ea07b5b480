/*
 * Shows the dialog_premium layout as an AlertDialog with a transparent window background. The
 * watch-ad button dismisses the dialog and hands the activity to InterstitialManager, whose
 * completion runs ConfirmCallback.onConfirm. The go-premium button dismisses the dialog and starts
 * PremiumActivity. Nothing is kept between calls, so each show builds a new dialog.
 */
package dialogs

import adcallback.AdCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import callbacks.ConfirmCallback
import interstitial.InterstitialManager
import software.solvefen.phone.update.R
import software.solvefen.phone.update.activities.PremiumActivity

/**
 * The premium gate: go on after an interstitial (then the callback runs), or open PremiumActivity.
 */
class PremiumDialog {
    fun show(context: Context, callback: ConfirmCallback) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_premium, null)
        val alertDialog = AlertDialog.Builder(context).setView(dialogView).create()
        // The transparent window background lets the layout's own shape show in place of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.findViewById<View>(R.id.btnWatchAd).setOnClickListener {
            alertDialog.dismiss()
            // context must be an Activity, or the cast throws ClassCastException. onConfirm also
            // runs when the ad fails to load or show, because InterstitialManager completes on
            // those paths too.
            InterstitialManager().show(context as Activity, object : AdCallback {
                override fun onComplete() {
                    callback.onConfirm()
                }
            })
        }
        dialogView.findViewById<View>(R.id.btnGoPremium).setOnClickListener {
            alertDialog.dismiss()
            // Works from any Context, since the dialog itself already requires an Activity to be
            // shown.
            context.startActivity(Intent(context, PremiumActivity::class.java))
        }
        alertDialog.show()
    }
}
