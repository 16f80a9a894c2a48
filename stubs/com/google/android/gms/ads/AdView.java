// Stand-in for the Google Mobile Ads SDK: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        // Fails each load synchronously; the real view fetches an ad.
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
    }

    public void destroy() {}

    public void pause() {}

    public void resume() {}
}
