/*
 * Shows the create/edit form for a reminder tied to one recipe. onCreateView hides the bottom
 * navigation and gets a fragment-scoped ReminderViewModel. It reads the required "recipeID"
 * argument and observes that recipe's log details through the repository's DAO, handing the form
 * widgets and a Calendar to ReminderEditObserver. It also binds the view model's time and date
 * LiveData to the two text fields. A banner ad is then loaded, and its pause, resume and destroy
 * follow the fragment's own lifecycle. The toolbar's home item is turned into a back press.
 */
package com.talnolor.vegetarianrecipes.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talnolor.vegetarianrecipes.R;

import java.util.Calendar;
import java.util.LinkedHashMap;

import app.listeners.DateTextObserver;
import app.listeners.ReminderEditObserver;
import listeners.ReminderFragmentArgs;
import app.listeners.TimeTextObserver;

import app.recipes.RecipeRepository;

import viewmodel.ReminderViewModel;

public final class CreateEditReminderFragment extends Fragment {
    public static final int defaultCode;
    public ReminderViewModel viewModel;
    public Calendar calendar;
    public AdView adView;
    /**
     * Filled lazily by findCachedViewById and cleared in onDestroyView, so views from a destroyed
     * layout are not handed out later.
     */
    public final LinkedHashMap viewCache;

    static {
        defaultCode = 0;
    }

    public CreateEditReminderFragment() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_edit_reminder_fragment, container, false);
        // Without this the fragment's onOptionsItemSelected is not called, so the home item would
        // never reach it.
        this.setHasOptionsMenu(true);
        TextView time = view != null ? (TextView) view.findViewById(R.id.time) : null;
        TextView date = view != null ? (TextView) view.findViewById(R.id.date) : null;
        EditText reminderContent = view != null ? (EditText) view.findViewById(R.id.reminder_content) : null;
        SwitchMaterial reminderSwitch = view != null ? (SwitchMaterial) view.findViewById(R.id.remindMeSwitch) : null;
        LinearLayout timePickerLayout = view != null ? (LinearLayout) view.findViewById(R.id.time_row) : null;
        LinearLayout datePickerLayout = view != null ? (LinearLayout) view.findViewById(R.id.date_row) : null;
        // Scoped to this fragment, so the same model instance survives configuration changes while
        // the screen stays open.
        this.viewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        Activity nav = this.getActivity();
        View bottomNav = nav != null ? (BottomNavigationView) nav.findViewById(R.id.bottomNavigationView) : null;
        if (bottomNav != null) {
            // The bottom navigation stays hidden while this screen is open;
            // FavoriteFragment and MyRecipeFragment set it back to VISIBLE.
            bottomNav.setVisibility(View.GONE);
        }

        Calendar calendar = Calendar.getInstance();
        Bundle b = this.getArguments();
        if (b != null) {
            // Sets the class loader before anything is read, so parcelable values in the arguments
            // unmarshal with the app's loader.
            b.setClassLoader(ReminderFragmentArgs.class.getClassLoader());
            // Arguments without "recipeID" fail at once; MyRecipeFragment's long-click path always
            // supplies it.
            if (!b.containsKey("recipeID")) {
                throw new IllegalArgumentException("Required argument \"recipeID\" is missing and does not have an android:defaultValue");
            }

            int id = b.getInt("recipeID");
            if (b.containsKey("comeFromNotification")) {
                b.getBoolean("comeFromNotification");
            }

            RecipeRepository repository = this.viewModel.repository;
            LiveData recipeData;
            // Without a repository no recipe is observed, and the form keeps its layout defaults.
            if (repository != null) {
                recipeData = repository.database.recipeDao().getLogDetails(id);
            } else {
                recipeData = null;
            }

            if (recipeData != null) {
                // Bound to the view's lifecycle, so updates stop when this view is destroyed even
                // if the fragment itself lives on.
                recipeData.observe(this.getViewLifecycleOwner(), new ReminderEditObserver(this, reminderContent,
                        timePickerLayout, datePickerLayout, time, date, reminderSwitch, calendar));
            }

            // The time and date bindings are made only when arguments are present.
            this.viewModel.timeData.observe(this.getViewLifecycleOwner(), new TimeTextObserver(time));
            this.viewModel.dateData.observe(this.getViewLifecycleOwner(), new DateTextObserver(date));
            if (time != null) {
                time.setText(String.valueOf(id));
            }
        }

        View banner = view.findViewById(R.id.admobBanner);
        if (this.adView != null) {
            // The banner of a view made before this one is released as it is replaced.
            this.adView.destroy();
        }
        this.adView = (AdView) banner;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is made visible only from this callback, so a failed load leaves it in its
        // layout state.
        this.adView.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                // The banner is shown only after an ad has actually loaded.
                CreateEditReminderFragment.this.adView.setVisibility(View.VISIBLE);
            }
        });
        this.adView.loadAd(adRequest);
        return view;
    }

    @Override
    public final void onDestroy() {
        // The ad view is released together with the fragment.
        this.adView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The ad is paused and resumed in step with the fragment, so it does no work while the
        // screen is not in the foreground.
        this.adView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adView.resume();
    }

    /**
     * Looks the id up in viewCache first; on a miss it searches the current root view and stores
     * any hit. For example, the first call for some id finds the view and caches it, and a second
     * call returns the cached view without searching. When there is no root view yet or the id is
     * absent, the method returns null and caches nothing, so a later call tries again.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is acted on. Every item, home included, returns false, so other
        // handlers still see it.
        if (item.getItemId() == android.R.id.home) {
            ComponentActivity activity = this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        return false;
    }
}
