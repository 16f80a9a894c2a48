/*
 * Lists the logged recipes that act as reminders. onCreateView makes the bottom navigation
 * visible, sets up the RecyclerView with a ReminderAdapter, and observes the repository's
 * getAllLogs LiveData through MyRecipeObserver on the view's lifecycle. While the fragment is
 * resumed, a local "BROADCAST_REFRESH" broadcast re-attaches the same adapter to the list. A tap
 * opens the recipe's details, and a long press opens the reminder editor for it.
 */
package com.talnolor.vegetarianrecipes.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.details.ui.ReminderAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.R;

import java.util.LinkedHashMap;

import app.listeners.MyRecipeObserver;

import model.Recipe;

import app.recipes.RecipeRepository;

import viewmodel.MyRecipeViewModel;

public final class MyRecipeFragment extends Fragment implements ReminderAdapter.ReminderClickListener {
    public static final int $stable;
    public MyRecipeViewModel viewModel;
    public ReminderAdapter adapter;
    public RecyclerView recyclerView;
    public final LinkedHashMap viewCache;
    /**
     * Setting the same adapter again makes the RecyclerView drop its current item views and bind
     * them afresh from the adapter.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            MyRecipeFragment fragment = MyRecipeFragment.this;
            RecyclerView list = fragment.recyclerView;
            // recyclerView is null until a view has been created, and the broadcast is then
            // ignored.
            if (list != null) {
                list.setAdapter(fragment.adapter);
            }
        }
    };

    static {
        $stable = 0;
    }

    public MyRecipeFragment() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        Activity nav = this.getActivity();
        LiveData allLogs = null;
        View bottomNav;
        if (nav != null) {
            bottomNav = (BottomNavigationView) nav.findViewById(R.id.bottomNavigationView);
        } else {
            bottomNav = null;
        }

        if (bottomNav != null) {
            bottomNav.setVisibility(View.VISIBLE);
        }
        MyRecipeViewModel model = new ViewModelProvider(this).get(MyRecipeViewModel.class);
        this.viewModel = model;
        RecyclerView list = (RecyclerView) view.findViewById(R.id.shoppingRecyclerview);
        this.recyclerView = list;
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        }

        RecyclerView fixedSizeList = this.recyclerView;
        if (fixedSizeList != null) {
            fixedSizeList.setHasFixedSize(true);
        }

        // The adapter exists before the observer is registered. LiveData delivers to a
        // view-lifecycle observer only once that lifecycle has started, which is after
        // onCreateView returns.
        this.adapter = new ReminderAdapter(this);
        RecipeRepository repository = this.viewModel.recipeRepository;
        // Without a repository nothing is observed, and the list stays as the adapter starts it.
        if (repository != null) {
            allLogs = repository.database.recipeDao().getAllLogs();
        }

        if (allLogs != null) {
            allLogs.observe(this.getViewLifecycleOwner(), new MyRecipeObserver(this, view));
        }

        RecyclerView adapterList = this.recyclerView;
        if (adapterList != null) {
            adapterList.setAdapter(this.adapter);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onItemClick(Recipe recipe) {
        NavController navController = NavHostFragment.findNavController(this);
        Bundle b = new Bundle();
        b.putInt("recipeID", recipe.id);
        b.putBoolean("comeFromNotification", false);
        // Tapping an item passes the recipe id and marks that the details screen was not reached
        // from a notification.
        navController.navigate(R.id.action_secondFragment_to_recipeDetailsFragment, b, null);
    }

    @Override
    public final void onPause() {
        // Unregistering here pairs with the registration in onResume, so refresh broadcasts are
        // handled only while the fragment is resumed.
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.refreshReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        LocalBroadcastManager.getInstance(this.requireContext())
                .registerReceiver(this.refreshReceiver, new IntentFilter("BROADCAST_REFRESH"));
        super.onResume();
    }

    @Override
    public final void onItemLongClick(Recipe reminder) {
        NavController navController = NavHostFragment.findNavController(this);
        Bundle b = new Bundle();
        b.putInt("recipeID", reminder.id);
        // Only "recipeID" is passed, which is the one argument CreateEditReminderFragment
        // requires; "comeFromNotification" is optional there.
        navController.navigate(R.id.action_secondFragment_to_createEditReminderFragment, b, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
