/*
 * Handles the exit dialog's confirm button by closing the dialog, resetting shared ad state and
 * the stored entry count, then ending the host activity. It sets canShowAd and cancels the shared
 * timer, both held as static state on AdCountDownTimer. It then reads the count back only to log
 * it.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.talnolor.vegetarianrecipes.fragments.HomeFragment;

import timer.AdCountDownTimer;

/**
 * Confirms leaving the app: stops the ad timer, resets the stored entry count and finishes the activity.
 */
public final class ExitConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HomeFragment fragment;

    public ExitConfirmListener(AlertDialog alertDialog, HomeFragment fragment) {
        this.dialog = alertDialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = null;
        dialog.dismiss();
        // canShowAd is set to true here, while the ad callback sets it to false after an ad
        // closes.
        AdCountDownTimer.canShowAd = true;
        CountDownTimer countDownTimer = AdCountDownTimer.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SharedPreferences sharedPreferences = fragment.requireContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putInt("EntryCount", 0);
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the read
        // below already returns 0.
        if (editor != null) {
            editor.apply();
        }
        String str = "ContentValues";
        String p1 = "dialogView: ";
        String str3;
        if (sharedPreferences != null) {
            str3 = String.valueOf(sharedPreferences.getInt("EntryCount", 0));
        } else {
            str3 = null;
        }
        String str4 = p1 + str3;
        Log.d(str, str4);
        // getActivity returns null once the fragment is detached, and then the finish is skipped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
