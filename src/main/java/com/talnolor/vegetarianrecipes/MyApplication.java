/*
 * Starts the Google Mobile Ads SDK once, when the app process creates its Application object.
 */
package com.talnolor.vegetarianrecipes;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public final class MyApplication extends Application {
    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
    }
}
