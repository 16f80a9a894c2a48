/*
 * Dialog button handler that only dismisses its dialog, whichever button index was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talnolor.vegetarianrecipes.fragments.ShoppingFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultId = ShoppingFragment.DEFAULT_ID;
        dialogInterface.dismiss();
    }
}
