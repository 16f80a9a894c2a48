/*
 * Gives the tags screen a RecipeRepository built from the Application, so the repository lives as
 * long as this ViewModel.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.recipes.RecipeRepository;


public final class TagsViewModel extends AndroidViewModel {
    public final RecipeRepository repository;

    public TagsViewModel(Application application) {
        super(application);
        repository = new RecipeRepository(application);
    }
}
