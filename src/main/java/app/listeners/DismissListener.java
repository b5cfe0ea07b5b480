/*
 * Dialog button handler that only closes the dialog it is attached to, with no other effect.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
