/*
 * Keeps a RecipeRepository and exposes its allCategories LiveData as shoppingItems. The LiveData
 * is read once in the constructor, so every observer of this ViewModel shares that one instance.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.recipes.CategoryTable;
import app.recipes.RecipeRepository;

/** Holds the shopping list: the ingredients put on it, grouped by recipe. */
public final class ShoppingViewModel extends AndroidViewModel {
    public final RecipeRepository repository;
    public final LiveData<List<CategoryTable>> shoppingItems;

    public ShoppingViewModel(Application application) {
        super(application);
        repository = new RecipeRepository(application);
        shoppingItems = repository.allCategories;
    }
}
