package com.talnolor.vegetarianrecipes.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.p0_2;

import b8.c_2$a;

import com.google.android.gms.internal.ads.fb1;
import com.google.android.gms.internal.ads.r90;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.R;

import e1.d0_2;
import e1.e0_2;
import e1.j_2;

import f.k_2;

import listeners.DestinationListener;
import listeners.NavigateUpFallback;
import listeners.ReviewFlowListener;

import reminder.ReminderAlarm;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import u6.n_2;

import v7.f_2;

import w6.e_2;
import w6.h_2;

import z6.i_2;

public final class MainActivity extends androidx.appcompat.app.c_2 {
    public static final int DEFAULT_STATE = 0;
    public final LinkedHashMap viewCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences.Editor editableMap;
        fb1 synchronize;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        A().A(toolbar);
        Context applicationContext = getApplicationContext();
        // Mode 0 is MODE_PRIVATE. This file holds the first-run flag, the notification setting and
        // the open count.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", 0);
        if (sharedPreferences != null) {
            editableMap = sharedPreferences.edit();
        } else {
            editableMap = null;
        }
        f_2.b(sharedPreferences);
        // A missing flag reads as true, so the reminder is scheduled only on the first run of an
        // install. The flag is cleared afterwards.
        if (sharedPreferences.getBoolean("firstTimeRun", true)) {
            Log.d("ContentValues", "First Time Run " + sharedPreferences.getBoolean("firstTimeRun", true));
            new ReminderAlarm(this).schedule();
            if (editableMap != null) {
                SharedPreferences.Editor putBoolean = editableMap.putBoolean("firstTimeRun", false);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
            if (editableMap != null) {
                SharedPreferences.Editor putBoolean2 = editableMap.putBoolean("ShowDailyNotification", true);
                if (putBoolean2 != null) {
                    putBoolean2.apply();
                }
            }
        }
        // The counter is read, increased and saved before the review check. The first launch
        // stores 1, and a stored 2 becomes 3, which triggers a review request because 3 % 3 == 0.
        int openCount = sharedPreferences.getInt("appOpenCount", 0) + 1;
        if (editableMap != null) {
            SharedPreferences.Editor putInt = editableMap.putInt("appOpenCount", openCount);
            if (putInt != null) {
                putInt.apply();
            }
        }
        // Ask for an in-app review on every third launch
        if (openCount % 3 == 0) {
            // Falls back to the activity itself when the application context is null.
            e_2 reviewManager = new e_2(new h_2(applicationContext != null ? applicationContext : this));
            h_2 reviewService = reviewManager.a;
            Object[] args = {reviewService.b};
            r90 logger = h_2.c;
            logger.d("requestInAppReview (%s)", args);
            n_2 connection = reviewService.a;
            // Both branches leave a task in synchronize, so the review listener below is attached
            // even when there is no store connection.
            if (connection == null) {
                logger.b("Play Store app is either not installed or not the official version");
                synchronize = c3.b_2.l(new w6.a_2());
            } else {
                i_2 completionSource = new i_2();
                connection.b(new w6.f_2(reviewService, completionSource, completionSource), completionSource);
                synchronize = completionSource.a;
            }
            f_2.d(synchronize, "reviewManager.requestReviewFlow()");
            synchronize.a(new ReviewFlowListener(reviewManager, this));
        }
        // Reset the night mode and re-apply it to every live delegate
        if (k_2.h != -1) {
            k_2.h = -1;
            Object lock = k_2.p;
            // The walk over the delegate list holds the shared lock. Entries whose delegate was
            // already collected are skipped, not removed.
            synchronized (lock) {
                Iterator<WeakReference<k_2>> iterator = k_2.o.iterator();
                while (iterator.hasNext()) {
                    k_2 delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.e();
                    }
                }
            }
        }
        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        int i = c0.b_2.b;
        View requireViewById;
        // Below API 28 the lookup is done by hand, and a missing view throws
        // IllegalArgumentException just as requireViewById would.
        if (Build.VERSION.SDK_INT >= 28) {
            requireViewById = (View) c0.b_2.b_3.a(this, R.id.fragment);
        } else {
            requireViewById = findViewById(R.id.fragment);
            if (requireViewById == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        f_2.d(requireViewById, "requireViewById<View>(activity, viewId)");
        b8.e_2 viewSequence = b8.f_2.i(requireViewById, d0_2.g);
        e0_2 toController = e0_2.g;
        b8.k_2 controllers = new b8.k_2<>(viewSequence, toController);
        b8.c_2 nonNullControllers = new b8.c_2<>(controllers);
        c_2$a controllerIterator = new c_2$a(nonNullControllers);
        // Only the first non-null controller from the view walk is used. Any later ones are
        // ignored.
        j_2 navController = (j_2) (!controllerIterator.hasNext() ? null : controllerIterator.next());
        if (navController != null) {
            Set mutableSetOf = new LinkedHashSet(p0_2.a(5));
            // These five bottom-navigation ids form the top-level destination set. A new tab's id
            // must be added here too.
            for (int i2 : new Integer[]{Integer.valueOf(R.id.homeFragment), Integer.valueOf(R.id.favoriteFragment), Integer.valueOf(R.id.myRecipeFragment), Integer.valueOf(R.id.shoppingFragment), Integer.valueOf(R.id.aboutFragment)}) {
                mutableSetOf.add(Integer.valueOf(i2));
            }
            Set topLevelDestinations = new HashSet();
            topLevelDestinations.addAll(mutableSetOf);
            NavigateUpFallback fallback = new NavigateUpFallback();
            h1.b_2 appBarConfiguration = new h1.b_2(topLevelDestinations, null, fallback);
            navController.b(new DestinationListener(this));
            navController.b(new h1.a_2(this, appBarConfiguration));
            f_2.d(navView, "bottomNavigationView");
            navView.setOnItemSelectedListener(new h1.c_2(navController));
            // The bottom navigation view is held weakly so this listener does not keep it alive.
            WeakReference weakReference = new WeakReference(navView);
            h1.d_2 listener = new h1.d_2(weakReference, navController);
            navController.b(listener);
            return;
        }
        // Reached only when the view walk found no NavController under the fragment view.
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362081");
    }

    public MainActivity() {
        super();
        // The cache must exist before onCreate looks up the toolbar.
        this.viewCache = new LinkedHashMap();
    }

    // Only the toolbar is ever looked up and cached here
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(R.id.toolbar);
        View cachedView = (View) cache.get(key);
        if (cachedView == null) {
            View view = findViewById(R.id.toolbar);
            if (view != null) {
                cache.put(key, view);
                return view;
            }
            // A miss is not cached, so the next call searches again.
            return null;
        }
        return cachedView;
    }
}
