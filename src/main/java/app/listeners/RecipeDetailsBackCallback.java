package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.talnolor.vegetarianrecipes.fragments.RecipeDetailsFragment;

import timer.AdCountDownTimer;

/**
 * Shows the loaded interstitial ad before leaving the details screen when one is due,
 * otherwise goes back right away.
 */
public final class RecipeDetailsBackCallback extends OnBackPressedCallback {
    public final RecipeDetailsFragment fragment;
    public final boolean skipAd;

    public RecipeDetailsBackCallback(boolean skipAd, RecipeDetailsFragment fragment) {
        super(true);
        this.skipAd = skipAd;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        boolean adShown = AdCountDownTimer.canShowAd;
        FragmentActivity activity;
        // The ad path runs only when canShowAd is set, skipAd is false and entryCount is even, such as 0
        // or 2.
        if (adShown && skipAd != true &&
                (fragment.entryCount % 2 == 0)) {
            if (fragment.interstitialAd != null) {
                InterstitialAd adInstance = fragment.interstitialAd;
                if (adInstance != null) {
                    // Back is not performed on this path. RecipeDetailsAdCallback clears canShowAd
                    // before calling onBackPressed, so that re-entry takes the else branch below.
                    adInstance.setFullScreenContentCallback(new RecipeDetailsAdCallback(fragment));
                    InterstitialAd adInstance2 = fragment.interstitialAd;
                    if (adInstance2 != null) {
                        FragmentActivity hostActivity = fragment.getActivity();
                        adInstance2.show(hostActivity);
                    }
                }
            } else {
                // Disabled first, otherwise onBackPressed would dispatch straight back into this
                // callback.
                setEnabled(false);
                activity = fragment.requireActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else {
            setEnabled(false);
            activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
