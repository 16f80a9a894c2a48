/*
 * Gives the result screen a RecipeRepository built from the Application, so the repository lives
 * as long as this ViewModel.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.recipes.RecipeRepository;


public final class ResultViewModel extends AndroidViewModel {
    public final RecipeRepository repository;

    public ResultViewModel(Application application) {
        super(application);
        repository = new RecipeRepository(application);
    }
}
