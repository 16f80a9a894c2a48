/*
 * Gives the favorites screen a RecipeRepository built from the Application, so the repository
 * lives as long as this ViewModel.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.recipes.RecipeRepository;


public final class FavoriteViewModel extends AndroidViewModel {
    public final RecipeRepository recipeRepository;

    public FavoriteViewModel(Application application) {
        super(application);
        recipeRepository = new RecipeRepository(application);
    }
}
