/*
 * Back-press handler for the home screen that builds and shows a fresh exit dialog on every press
 * instead of going back. The dialog is created first and then passed into the two button
 * listeners. One listener cancels it and the other runs the exit path.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.button.MaterialButton;
import com.talnolor.vegetarianrecipes.R;
import com.talnolor.vegetarianrecipes.fragments.HomeFragment;

public final class ExitDialogBackCallback extends OnBackPressedCallback {
    public final HomeFragment fragment;
    public final LayoutInflater inflater;

    @Override
    public final void handleOnBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        // Inflated with no parent, so the layout's root layout params are not applied; the dialog
        // gets the view through setView.
        View dialogView = inflater.inflate(R.layout.exit_dialog_fragment, null);
        MaterialButton cancelNo = dialogView != null ? (MaterialButton) dialogView.findViewById(R.id.cancelBtn) : null;
        MaterialButton yesBtn = dialogView != null ? (MaterialButton) dialogView.findViewById(R.id.yesBtn) : null;
        builder.setView(dialogView);
        AlertDialog dialogBuilder = builder.create();
        if (cancelNo != null) {
            cancelNo.setOnClickListener(new DialogCancelListener(dialogBuilder));
        }
        if (yesBtn != null) {
            yesBtn.setOnClickListener(new ExitConfirmListener(dialogBuilder, fragment));
        }
        dialogBuilder.show();
    }

    public ExitDialogBackCallback(HomeFragment fragment, LayoutInflater inflater) {
        // Passing true registers the callback enabled, so it takes back presses as soon as it is
        // added.
        super(true);
        this.fragment = fragment;
        this.inflater = inflater;
    }
}
