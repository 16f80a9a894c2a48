/*
 * Forwards a tap on a horizontal recipe card to onHorizontalRecipeClick with the card's recipe.
 * The class is open, so the carb badge's subclass makes exactly this call.
 */
package app.details.ui;

import android.view.View;

import model.Recipe;

public class HorizontalRecipeItemClick implements View.OnClickListener {
    public final HorizontalRecipeAdapter.HorizontalRecipeClickListener listener;
    public final Recipe recipe;
    public HorizontalRecipeItemClick(HorizontalRecipeAdapter.HorizontalRecipeClickListener listener, Recipe recipe) {
        this.listener = listener;
        this.recipe = recipe;
    }

    @Override
    public void onClick(View view) {
        listener.onHorizontalRecipeClick(recipe);
    }
}
