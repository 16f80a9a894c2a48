/*
 * Holds a RecipeRepository and two MutableLiveData labels that the editor sets and observes. Both
 * start without a value, so observers receive nothing until the first set.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.recipes.RecipeRepository;

/** The reminder editor's state: the time and date labels follow the pickers. */
public final class ReminderViewModel extends AndroidViewModel {
    public final RecipeRepository repository;
    public final MutableLiveData<String> timeData = new MutableLiveData<>();
    public final MutableLiveData<String> dateData = new MutableLiveData<>();

    public ReminderViewModel(Application application) {
        super(application);
        repository = new RecipeRepository(application);
    }
}
