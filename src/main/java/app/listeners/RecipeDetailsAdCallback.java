/*
 * Full-screen ad callbacks for the recipe details screen. On dismissal it drops the used ad,
 * starts loading the next one, clears canShowAd and replaces the shared timer with a new running
 * one before going back. On failure it only reloads and goes back.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.talnolor.vegetarianrecipes.fragments.RecipeDetailsFragment;

import timer.AdCountDownTimer;

/**
 * After the interstitial is closed, loads the next one, restarts the ad timer and goes back.
 */
public final class RecipeDetailsAdCallback extends FullScreenContentCallback {
    public final RecipeDetailsFragment fragment;

    public RecipeDetailsAdCallback(RecipeDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("ContentValues", "Ad was dismissed.");
        RecipeDetailsFragment detailsFragment = fragment;
        detailsFragment.interstitialAd = null;
        detailsFragment.loadInterstitialAd();
        AdCountDownTimer.canShowAd = false;
        // The old timer is cancelled before the static field is replaced, so only the new one
        // keeps counting.
        CountDownTimer countDownTimer = AdCountDownTimer.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AdCountDownTimer.timer = new AdCountDownTimer();
        AdCountDownTimer.timer.start();
        // requireActivity throws IllegalStateException when the fragment is detached, and the
        // catch keeps the dismissal from crashing.
        try {
            detailsFragment.requireActivity().onBackPressed();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("ContentValues", "Ad failed to show.");
        // With interstitialAd null, this back press leaves without the ad path; the next ad loads.
        fragment.interstitialAd = null;
        fragment.loadInterstitialAd();
        // Unlike dismissal, failure leaves canShowAd and the timer as they are.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
