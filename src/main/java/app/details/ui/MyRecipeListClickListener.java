package app.details.ui;

import model.Recipe;

/**
 * The reminder card of a recipe opens the reminder editor like the add button does.
 */
public final class MyRecipeListClickListener extends AddToMyRecipesClickListener {
    public MyRecipeListClickListener(RecipeDetailsAdapter.AdapterListener listener, Recipe recipe) {
        super(listener, recipe);
    }
}
