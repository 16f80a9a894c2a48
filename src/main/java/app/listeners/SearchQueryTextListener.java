/*
 * Filters a fixed recipe list by each query. It then pushes the matches straight into the search
 * adapter and redraws it.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.details.ui.SearchAdapter;
import model.Recipe;

/**
 * Shows the recipes whose name contains the query, ignoring case; an empty query shows all.
 */
public final class SearchQueryTextListener implements SearchView.OnQueryTextListener {
    public final List<Recipe> recipes;
    public final SearchAdapter adapter;
    public SearchQueryTextListener(List<Recipe> recipes, SearchAdapter adapter) {
        this.recipes = recipes;
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting runs the same filter as typing, so pressing search never gives a different
        // list.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // A null query becomes the empty string, which every name contains. Both the query and the
        // names are lowercased with the default locale.
        String search = query == null ? "" : query.toLowerCase(Locale.getDefault());
        List<Recipe> found = new ArrayList<>();
        for (Recipe recipe : recipes) {
            // A recipe with a null name never matches, even on an empty query. Example: the query
            // "Pa" becomes "pa", which "pasta" contains, so "Pasta" is kept.
            if (recipe.name != null && recipe.name.toLowerCase(Locale.getDefault()).contains(search)) {
                found.add(recipe);
            }
        }
        // The adapter gets the lowercased query, then a new list rather than an edited one, then a
        // full redraw.
        adapter.searchString = search;
        adapter.recipes = found;
        adapter.notifyDataSetChanged();
        // Returning true tells SearchView this listener handled the event.
        return true;
    }
}
