/*
 * Navigation directions from the recipe details screen to the results screen, with one argument,
 * the recipe type. Each getArguments call returns a new Bundle keyed recipeType. equals, hashCode
 * and toString all derive from that string alone.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.talnolor.vegetarianrecipes.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeDetailsToResultAction implements NavDirections {
    public final String recipeType;
    public final int actionId;

    public RecipeDetailsToResultAction(String recipeType) {
        this.recipeType = recipeType;
        this.actionId = R.id.action_recipeDetailsFragment_to_resultFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("recipeType", recipeType);
        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any other class compares unequal, even the first screen's action with the same recipe
        // type.
        if ((object instanceof RecipeDetailsToResultAction) != true) {
            return false;
        }
        RecipeDetailsToResultAction recipeDetailsToResultAction = (RecipeDetailsToResultAction) object;
        // The fixed actionId needs no check, and two nulls compare equal here.
        if (!Intrinsics.areEqual(recipeType, recipeDetailsToResultAction.recipeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return recipeType.hashCode();
    }

    @Override
    public String toString() {
        return "ActionRecipeDetailsFragmentToResultFragment(recipeType=" + recipeType + ")";
    }
}
