/*
 * Click listener that cancels the dialog it was given, so the dialog's cancel handling runs
 * instead of dismiss.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
