// Stand-in for the Google Mobile Ads SDK: it serves no ads.
package com.google.android.gms.ads;

public interface MediaContent {}
