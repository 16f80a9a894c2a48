/*
 * Navigation directions from the first screen to the results screen, carrying a recipe type as the
 * single argument. getArguments builds a new Bundle on each call under the key recipeType.
 * Equality and hashing use only that string.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.talnolor.vegetarianrecipes.R;

import kotlin.jvm.internal.Intrinsics;

public final class FirstFragmentToResultAction implements NavDirections {
    public final String recipeType;
    public final int actionId;

    public FirstFragmentToResultAction(String recipeType) {
        this.recipeType = recipeType;
        this.actionId = R.id.action_firstFragment_to_resultFragment;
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
        // actionId is not compared because the constructor fixes it, so two instances with the
        // same recipeType are equal.
        if ((object instanceof FirstFragmentToResultAction) != true) {
            return false;
        }
        FirstFragmentToResultAction firstFragmentToResultAction = (FirstFragmentToResultAction) object;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(recipeType, firstFragmentToResultAction.recipeType)) {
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
        return "ActionFirstFragmentToResultFragment(recipeType=" + recipeType + ")";
    }
}
