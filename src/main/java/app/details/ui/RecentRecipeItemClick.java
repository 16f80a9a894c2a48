/*
 * Forwards a tap on a recent recipe item to the listener's onRecipeClick with the recipe fixed at
 * construction. Each item therefore reports its own recipe.
 */
package app.details.ui;

import android.view.View;

import model.Recipe;

public final class RecentRecipeItemClick implements View.OnClickListener {
    public final RecentRecipeAdapter.RecentRecipeClickListener listener;
    public final Recipe recipe;
    public RecentRecipeItemClick(RecentRecipeAdapter.RecentRecipeClickListener listener, Recipe recipe) {
        this.listener = listener;
        this.recipe = recipe;
    }

    @Override
    public void onClick(View view) {
        listener.onRecipeClick(recipe);
    }
}
