package app.details.ui;

import model.Recipe;

/**
 * The carb badge of a horizontal recipe card opens the recipe like the card itself.
 */
public final class HorizontalRecipeCarbClick extends HorizontalRecipeItemClick {
    public HorizontalRecipeCarbClick(HorizontalRecipeAdapter.HorizontalRecipeClickListener listener, Recipe recipe) {
        super(listener, recipe);
    }
}
