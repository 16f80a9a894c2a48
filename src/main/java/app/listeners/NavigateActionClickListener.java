package app.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import androidx.navigation.fragment.NavHostFragment;

import com.talnolor.vegetarianrecipes.fragments.RecipeDetailsFragment;

/**
 * ActionOnlyNavDirections carries an action id and no arguments; every click passes this same
 * instance to the fragment's NavController.
 */
public final class NavigateActionClickListener implements View.OnClickListener {
    public final RecipeDetailsFragment fragment;
    public final NavDirections action;

    public NavigateActionClickListener(RecipeDetailsFragment fragment, ActionOnlyNavDirections action) {
        super();
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(action);
    }
}
