/*
 * Forwards a tap to the details adapter's listener as onRemindMeClick, passing the recipe fixed at
 * construction. The reminder card's subclass makes the same call.
 */
package app.details.ui;

import android.view.View;

import model.Recipe;

public class AddToMyRecipesClickListener implements View.OnClickListener {
    public final RecipeDetailsAdapter.AdapterListener listener;
    public final Recipe recipe;
    public AddToMyRecipesClickListener(RecipeDetailsAdapter.AdapterListener listener, Recipe recipe) {
        this.listener = listener;
        this.recipe = recipe;
    }

    @Override
    public void onClick(View view) {
        listener.onRemindMeClick(recipe);
    }
}
