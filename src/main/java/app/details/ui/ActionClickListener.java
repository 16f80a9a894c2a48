/*
 * Runs one of two click actions, picked by an integer kind fixed at construction, and casts target
 * and payload to the types that action needs. Kind 0 passes the tapped list's recipe type to a
 * MoreButtonListener. Any other kind clears a recipe's reminder, saves the recipe through the
 * reminder fragment's repository, cancels its alarm and closes the screen.
 */
package app.details.ui;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import model.RecipeDetailsVerticalModel;
import model.Recipe;
import app.recipes.RecipeRepository;
import utils.ReminderAlarm;
import viewmodel.ReminderViewModel;
import app.utils.Checks;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. With 0, target must be a MoreButtonListener and payload a
     * RecipeDetailsVerticalModel; with any other value, target must be a Recipe and payload a
     * CreateEditReminderFragment. A mismatched pair throws ClassCastException only when the view
     * is tapped.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;

        // kind 0: "more" button of a recipe list; otherwise: remove a recipe's reminder
        switch (kind) {
            case 0: {
                RecipeDetailsVerticalModel recipeHomeVerticalModel = (RecipeDetailsVerticalModel) payload;
                Checks.checkParameter((MoreButtonListener) target, "$moreButtonClick");
                Checks.checkParameter(recipeHomeVerticalModel, "$recipeHomeVerticalModel");
                ((MoreButtonListener) target).onRecipeTypeClick(recipeHomeVerticalModel.recipe.type);
                break;
            }
            default:
                Recipe recipe = (Recipe) target;
                CreateEditReminderFragment fragment = (CreateEditReminderFragment) payload;
                int defaultCode = CreateEditReminderFragment.defaultCode;
                Checks.checkParameter(fragment, "this$0");
                // All three reminder fields are reset before the insert below, so the saved recipe
                // carries no reminder; the date is stored as the string "0".
                recipe.reminderType = 0;
                recipe.reminderDate = "0";
                recipe.remindMe = false;
                ReminderViewModel reminderViewModel = fragment.viewModel;
                // A null view model is reported through throwUninitialized; if that call returns,
                // throw null raises a NullPointerException.
                if (reminderViewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                RecipeRepository recipeRepository = reminderViewModel.repository;
                // With no repository the cleared reminder is not saved, yet the alarm is still
                // cancelled and the screen still closes.
                if (recipeRepository != null) {
                    recipeRepository.insertRecipe(recipe);
                }
                Context hostContext = fragment.getActivity();
                // The alarm is cancelled by recipe id; a detached fragment has no activity, so
                // ReminderAlarm then gets a null context.
                new ReminderAlarm(hostContext != null ? hostContext.getApplicationContext() : null).cancelAlarm(recipe.id);
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Leaves the reminder screen the same way a back press would.
                    activity.onBackPressed();
                }
                break;
        }
    }
}
