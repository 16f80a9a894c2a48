// Stand-in for the Google Mobile Ads SDK: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        // Fails every load synchronously; the real SDK fetches an ad and reports later.
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
    }

    public static final class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { return this; }

        public Builder withAdListener(AdListener l) { listener = l; return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
