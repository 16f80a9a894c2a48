/*
 * Gives the recipes screen a RecipeRepository and a type lookup that waits for the repository's
 * GetRecipeTypesAsync task to finish.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.recipes.RecipeRepository;


public final class RecipesViewModel extends AndroidViewModel {
    public final RecipeRepository repository;

    public RecipesViewModel(Application application) {
        super(application);
        repository = new RecipeRepository(application);
    }

    /** The recipe types, in the order of their first recipe. */
    public List<String> getRecipeTypes() throws ExecutionException, InterruptedException {
        // get blocks the calling thread until the task finishes and passes on its failure as
        // ExecutionException.
        return (List<String>) new RecipeRepository.GetRecipeTypesAsync(repository.recipeDao).execute().get();
    }
}
