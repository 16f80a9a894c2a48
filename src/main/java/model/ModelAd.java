package model;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad slot in a list; it stays empty (nativeAd null) until an ad has loaded. */
public final class ModelAd {
    public NativeAd nativeAd;
}
