/*
 * Forwards a tap on a search result to the search listener's onRecipeClick, passing the recipe
 * fixed when the item was bound.
 */
package app.details.ui;

import android.view.View;

import model.Recipe;

public final class SearchRecipeClick implements View.OnClickListener {
    public final SearchAdapter.SearchClickListener listener;
    public final Recipe recipe;
    public SearchRecipeClick(SearchAdapter.SearchClickListener listener, Recipe recipe) {
        this.listener = listener;
        this.recipe = recipe;
    }

    @Override
    public void onClick(View view) {
        listener.onRecipeClick(recipe);
    }
}
