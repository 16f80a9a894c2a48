/*
 * Gives the details screen a RecipeRepository and two helpers. The tag lookup runs the
 * repository's GetMealAsync task and waits for it. Saving goes through insertRecipe, whose INSERT
 * OR REPLACE overwrites the stored row.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

import model.Recipe;

import app.recipes.RecipeRepository;


public final class RecipeDetailsViewModel extends AndroidViewModel {
    public final RecipeRepository repository;

    public RecipeDetailsViewModel(Application application) {
        super(application);
        repository = new RecipeRepository(application);
    }

    /** The tag names of one recipe. */
    public List<String> getTagsByRecipeId(int recipeId) throws ExecutionException, InterruptedException {
        // get waits for the task, so the caller blocks until the tags are read; the cast gives the
        // result its list type without a check.
        return (List<String>) new RecipeRepository.GetMealAsync(repository.mealDao, recipeId).execute().get();
    }

    /** Saves the recipe; a missing one is skipped. */
    public void updateRecipe(Recipe recipe) {
        if (recipe != null) {
            repository.insertRecipe(recipe);
        }
    }
}
