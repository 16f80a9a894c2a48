// Stand-in for the Google Mobile Ads SDK: it serves no ads.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError() { super("No ads are served by this stand-in"); }
}
