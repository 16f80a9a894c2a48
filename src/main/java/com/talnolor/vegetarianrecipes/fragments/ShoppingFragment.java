/*
 * Shows the shopping list of ingredients and reacts to the user's actions on its rows.
 * onCreateView wires a RecyclerView to an IngredientsAdapter that calls back into this fragment,
 * and feeds it from the ShoppingViewModel's LiveData through a ShoppingObserver. Tapping a row's
 * check box toggles the item's checked flag, restyles the row and saves the item through the
 * repository's category DAO. A delete action opens a dialog whose choice goes to
 * IngredientActionDialogListener, and tapping the ingredient opens its recipe. The callbacks read
 * shoppingViewModel, so onCreateView must have set it first.
 */
package com.talnolor.vegetarianrecipes.fragments;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.details.ui.IngredientsAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.R;

import app.listeners.DismissDialogListener;
import app.listeners.IngredientActionDialogListener;
import app.listeners.ShoppingObserver;

import app.recipes.RecipeRepository;

import app.recipes.CategoryTable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import viewmodels.ShoppingViewModel;

import dao.CategoryDao;

public final class ShoppingFragment extends Fragment implements IngredientsAdapter.IngredientActionListener {
    /**
     * Insertion-ordered map that onDestroyView empties, so whatever it holds lasts at most for one
     * view instance.
     */
    public final LinkedHashMap<Object, Object> itemMap;
    public static final int DEFAULT_ID = 0;
    public IngredientsAdapter shoppingAdapter;
    public ShoppingViewModel shoppingViewModel;

    public ShoppingFragment() {
        super();
        itemMap = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);
        Activity activity = getActivity();
        View viewBottomNav;
        // The bottom navigation belongs to the host activity, so it is looked up there and shown
        // only when both the activity and that view exist.
        if (activity != null) {
            viewBottomNav = (BottomNavigationView) activity.findViewById(R.id.bottomNavigationView);
        } else {
            viewBottomNav = null;
        }
        if (viewBottomNav != null) {
            viewBottomNav.setVisibility(View.VISIBLE);
        }

        // Scoped to this fragment, so the same view model instance is returned if the view is
        // recreated while the fragment lives.
        shoppingViewModel = new ViewModelProvider(this).get(ShoppingViewModel.class);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.shoppingRecyclerview);
        // Throws IllegalStateException if the fragment is not attached, before any layout manager
        // is built.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) view.findViewById(R.id.shoppingRecyclerview)).setHasFixedSize(true);

        shoppingAdapter = new IngredientsAdapter(this);

        ((RecyclerView) view.findViewById(R.id.shoppingRecyclerview)).setAdapter(shoppingAdapter);
        ShoppingViewModel viewModel = shoppingViewModel;
        LiveData<List<CategoryTable>> shoppingItems = viewModel.shoppingItems;
        // When the view model exposes no LiveData, nothing is observed and the list stays empty.
        if (shoppingItems != null) {
            // Observing with the view lifecycle owner stops updates once the view is destroyed, so
            // the observer never writes into a discarded view.
            shoppingItems.observe(getViewLifecycleOwner(), new ShoppingObserver(this, view));
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        // base class bookkeeping, then drop the cached views
        super.onDestroyView();
        itemMap.clear();
    }

    @Override
    public final void onCheckClick(CategoryTable category, TextView itemText, CheckBox isChecked) {
        if (!category.checked) {
            category.checked = true;
            // A checked item is struck through. Setting 0 on
            // unchecking clears every paint flag, not just the strike-through.
            itemText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            isChecked.setChecked(true);
        } else {
            category.checked = false;
            itemText.setPaintFlags(0);
            // Unchecked items show in italic and checked
            // ones upright.
            itemText.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
            isChecked.setChecked(false);
        }

        ShoppingViewModel viewModel = this.shoppingViewModel;
        RecipeRepository repo = viewModel.repository;
        // The toggle is saved only when the view model has a repository; the row is restyled
        // either way. A null DAO throws here rather than inside the async task.
        if (repo != null) {
            CategoryDao dao = repo.categoryDao;
            Objects.requireNonNull(dao);
            new RecipeRepository.SaveMealAsync(dao).execute(new CategoryTable[]{category});
        }
    }

    @Override
    public final void onDeleteIngredient(CategoryTable category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        DismissDialogListener dismissListener = new DismissDialogListener();
        builder.setNegativeButton("Cancel", dismissListener);

        String[] options = new String[]{"Remove Checked Item", "Remove All"};

        // The listener gets the same array passed to setItems, so a clicked index maps to its
        // option text; reordering the array changes which action an index means.
        IngredientActionDialogListener optionListener = new IngredientActionDialogListener(options,
                this, category);

        builder.setItems(options, optionListener);
        builder.create().show();
    }

    @Override
    public final void onIngredientsClick(CategoryTable category) {
        NavController navController = NavHostFragment.findNavController(this);
        Bundle finalValues = new Bundle();
        finalValues.putInt("recipeID", category.recipeId);
        // False tells the details screen it was opened from this list rather than from a
        // notification.
        finalValues.putBoolean("comeFromNotification", false);

        navController.navigate(R.id.action_thirdFragment_to_recipeDetailsFragment, finalValues, null);
    }
}
