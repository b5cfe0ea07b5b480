/*
 * Dialog button handler that simply closes the dialog it belongs to and does nothing else.
 */
package app.listeners;

import android.content.DialogInterface;

public final class SplashDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
