package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.talnolor.vegetarianrecipes.fragments.RecipeDetailsFragment;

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
        boolean adShown = androidx.appcompat.widget.o.m;
        FragmentActivity activity;
        // The ad path runs only when o.m is set, skipAd is false and clickCount is even, such as 0
        // or 2.
        if (adShown && skipAd != true &&
                (fragment.clickCount % 2 == 0)) {
            if (fragment.interstitialAd != null) {
                z3.a_2 adInstance = fragment.interstitialAd;
                if (adInstance != null) {
                    // Back is not performed on this path. RecipeDetailsAdCallback.b clears o.m
                    // before calling onBackPressed, so that re-entry takes the else branch below.
                    adInstance.c(new RecipeDetailsAdCallback(fragment));
                    z3.a_2 adInstance2 = fragment.interstitialAd;
                    if (adInstance2 != null) {
                        FragmentActivity hostActivity = fragment.getActivity();
                        adInstance2.e(hostActivity);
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
