/*
 * Prepares the main screen. It inflates the layout, makes the toolbar the support action bar, and
 * reads and updates launch state in the private "MyPref" preferences. On a first run it schedules
 * a ReminderAlarm and stores the first-run and notification flags. Each launch raises the stored
 * open count, and a count divisible by three starts a Play in-app review request handled by
 * ReviewFlowListener. Last, it binds the action bar and the bottom navigation bar to the
 * NavController of the fragment container, with five tab destinations as top level. A map held by
 * the activity caches the toolbar lookup.
 */
package com.talnolor.vegetarianrecipes.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;

import androidx.navigation.ui.NavigationUI;

import listeners.DestinationListener;
import listeners.NavigateUpFallback;
import listeners.ReviewFlowListener;

import utils.ReminderAlarm;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Maps a boxed view id to its View and is filled lazily by findCachedView.
     */
    public final LinkedHashMap viewCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences.Editor editableMap;
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup below, since findCachedView and findViewById
        // search this content view.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        // The toolbar must be the support action bar before setupActionBarWithNavController runs
        // at the end.
        setSupportActionBar(toolbar);
        Context applicationContext = getApplicationContext();
        // This file holds the first-run flag, the notification setting and
        // the open count.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // editableMap is null only when the preferences object is null, and every write below
        // checks for that; checkNotNull then throws on a null object anyway.
        if (sharedPreferences != null) {
            editableMap = sharedPreferences.edit();
        } else {
            editableMap = null;
        }
        Intrinsics.checkNotNull(sharedPreferences);
        // A missing key reads as true, so a fresh install takes this branch once; storing false
        // keeps later launches out of it.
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
                // The notification setting is switched on only here, so later launches keep
                // whatever value is stored.
                SharedPreferences.Editor putBoolean2 = editableMap.putBoolean("ShowDailyNotification", true);
                if (putBoolean2 != null) {
                    putBoolean2.apply();
                }
            }
        }
        // A missing count reads as 0, so the first launch stores 1. apply writes in the
        // background, but openCount is already held locally for the check below.
        int openCount = sharedPreferences.getInt("appOpenCount", 0) + 1;
        if (editableMap != null) {
            SharedPreferences.Editor putInt = editableMap.putInt("appOpenCount", openCount);
            if (putInt != null) {
                putInt.apply();
            }
        }
        // Ask for an in-app review on every third launch
        if (openCount % 3 == 0) {
            // Falls back to the activity itself if the application context is null; the listener
            // receives the manager and this activity when the request task completes.
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext != null ? applicationContext : this);
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(reviewManager, this));
        }
        // Reset the night mode and re-apply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        NavController navController = Navigation.findNavController(this, R.id.fragment);
        if (navController != null) {
            // These five ids are top level, so the action bar shows no Up arrow on them; an Up
            // that the controller cannot handle goes to NavigateUpFallback.
            Set destinationIds = new LinkedHashSet();
            for (int destinationId : new int[]{R.id.homeFragment, R.id.favoriteFragment, R.id.myRecipeFragment, R.id.shoppingFragment, R.id.aboutFragment}) {
                destinationIds.add(destinationId);
            }
            Set topLevelDestinations = new HashSet();
            topLevelDestinations.addAll(destinationIds);
            NavigateUpFallback fallback = new NavigateUpFallback();
            AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(fallback).build();
            navController.addOnDestinationChangedListener(new DestinationListener(this));
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
            Intrinsics.checkNotNullExpressionValue(navView, "bottomNavigationView");
            NavigationUI.setupWithNavController(navView, navController);
            // The normal path ends here; the throw below runs only when no NavController was
            // returned.
            return;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362081");
    }

    public MainActivity() {
        super();
        // The cache is built in the constructor so it exists before onCreate calls findCachedView.
        this.viewCache = new LinkedHashMap();
    }

    // Only the toolbar is ever looked up and cached here
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(R.id.toolbar);
        View cachedView = (View) cache.get(key);
        // A view that is not found is not stored, so the next call repeats findViewById; once
        // found, the view comes from the map.
        if (cachedView == null) {
            View view = findViewById(R.id.toolbar);
            if (view != null) {
                cache.put(key, view);
                return view;
            }
            return null;
        }
        return cachedView;
    }
}
