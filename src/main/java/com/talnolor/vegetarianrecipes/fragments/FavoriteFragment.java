/*
 * Lists favourite recipes and lets each one be toggled or opened. onCreateView makes the bottom
 * navigation visible and sets up the RecyclerView. It then loads favourites by running
 * RecipeRepository.GetFavoritesAsync and waiting for its result, and shows either the list or the
 * empty layout. The results, items and pendingItems are handed to RecyclerViewHelper.fillList and
 * setUpPagination, which share those lists with the adapter. RecipeAdapter calls back here: a
 * favourite click flips the recipe's flag and passes the recipe to the repository, and a recipe
 * click navigates to its details.
 */
package com.talnolor.vegetarianrecipes.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.details.ui.RecipeAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.talnolor.vegetarianrecipes.R;

import dao.RecipeDao;

import helpers.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.Recipe;

import app.recipes.RecipeRepository;

import viewmodel.FavoriteViewModel;

public final class FavoriteFragment extends Fragment implements RecipeAdapter.RecipeClickListener {
    public FavoriteViewModel viewModel;
    public RecipeAdapter adapter;
    /**
     * Becomes true in onDestroy; its current value is passed to setUpPagination whenever a view is
     * built.
     */
    public boolean resumed;
    public final LinkedHashMap viewCache;
    /**
     * The list the adapter displays; the same instance is given to every adapter and to both
     * helper calls.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * A second list passed with items to fillList and setUpPagination.
     */
    public final ArrayList pendingItems = new ArrayList<>();

    public FavoriteFragment() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The try wraps the blocking get(), whose checked exceptions are rethrown unchanged
        // through sneakyThrow.
        try {
            View view = inflater.inflate(R.layout.fragment_favorite, container, false);
            Activity nav = this.getActivity();
            List<Recipe> recipes = null;
            View bottomNav;
            if (nav != null) {
                bottomNav = (BottomNavigationView) nav.findViewById(R.id.bottomNavigationView);
            } else {
                bottomNav = null;
            }

            if (bottomNav != null) {
                bottomNav.setVisibility(View.VISIBLE);
            }
            this.viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
            RecyclerView favoriteRecyclerView = (RecyclerView) view.findViewById(R.id.favorite_recycler_view);
            favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            favoriteRecyclerView.setHasFixedSize(true);
            Context context = this.getContext();
            this.adapter = new RecipeAdapter(context, this.items, this);
            ArrayList allRecipes = new ArrayList<>();
            FavoriteViewModel model = this.viewModel;
            if (model != null) {
                RecipeRepository repository = model.recipeRepository;
                if (repository != null) {
                    RecipeDao recipeDao = repository.recipeDao;
                    // execute starts the task, and get() waits on the calling thread until the
                    // task returns the favourites list.
                    recipes = (List) new RecipeRepository.GetFavoritesAsync(recipeDao).execute(new Void[0]).get();
                }
            }

            allRecipes.addAll(recipes);
            // A non-empty result shows the list and hides emptyLayout; an empty one does the
            // reverse.
            if (allRecipes.size() > 0) {
                favoriteRecyclerView.setVisibility(View.VISIBLE);
                View emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
            } else {
                favoriteRecyclerView.setVisibility(View.GONE);
                View emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            // All loaded recipes go in with items and pendingItems, plus the values 8 and 0.
            RecyclerViewHelper.fillList(allRecipes, this.items, this.pendingItems, 8, 0);
            Context adapterContext = this.getContext();
            this.adapter = new RecipeAdapter(adapterContext, this.items, this);
            favoriteRecyclerView.setAdapter(this.adapter);
            Context helperContext = this.getContext();
            RecyclerViewHelper.setUpPagination(helperContext, this.resumed, this.pendingItems, 0, this.items, this.adapter);
            return view;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        this.resumed = true;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onFavoriteClick(Recipe item, FloatingActionButton view) {
        // Flips the flag between 0 and 1, updating the icon and showing a matching snackbar. For
        // example, 0 becomes 1 with the red heart and "Added In Favorite List". Any other value
        // leaves the flag and icon as they are, but the recipe is still passed to insertRecipe.
        int favorite = item.favorite;
        if (favorite == 0) {
            item.favorite = 1;
            view.setImageResource(R.drawable.ic_favorite_red);
            String message = "Added In Favorite List";
            showSnackbar(message);
        } else if (favorite == 1) {
            item.favorite = 0;
            view.setImageResource(R.drawable.ic_favorite);
            String message = "Removed From Favorite List";
            showSnackbar(message);
        }

        FavoriteViewModel model = this.viewModel;
        if (model != null) {
            RecipeRepository repository = model.recipeRepository;
            if (repository != null) {
                repository.insertRecipe(item);
            }
        }
    }

    @Override
    public final void onRecipeClick(Recipe recipe) {
        // The bundle carries the recipe id and marks that the details screen was not opened from a
        // notification.
        NavController navController = NavHostFragment.findNavController(this);
        Bundle b = new Bundle();
        b.putInt("recipeID", recipe.id);
        b.putBoolean("comeFromNotification", false);
        navController.navigate(R.id.action_favoriteFragment_to_recipeDetailsFragment, b, null);
    }

    public final void showSnackbar(String message) {
        // requireView throws IllegalStateException if the fragment currently has no view.
        Snackbar.make(this.requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    // Lets checked exceptions from the blocking task escape onCreateView unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler demands no throws
        // clause, yet the original Throwable is thrown as is. The method never returns; its return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
