/*
 * Turns the recipe details destination's Bundle into a value object: fromBundle requires recipeID,
 * defaults comeFromNotification to false and builds the instance through the private constructor.
 */
package navigation;

import android.os.Bundle;

/** The arguments of the recipe details destination. */
public final class RecipeDetailsFragmentArgs {
    private final int recipeID;
    private final boolean comeFromNotification;

    private RecipeDetailsFragmentArgs(int recipeID, boolean comeFromNotification) {
        this.recipeID = recipeID;
        this.comeFromNotification = comeFromNotification;
    }

    public static RecipeDetailsFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so that any parcelled values unpack with this app's class loader.
        bundle.setClassLoader(RecipeDetailsFragmentArgs.class.getClassLoader());
        // recipeID has no default, so a Bundle without it fails here rather than yielding 0.
        if (!bundle.containsKey("recipeID")) {
            throw new IllegalArgumentException("Required argument \"recipeID\" is missing and does not have an android:defaultValue");
        }
        // For example, a Bundle holding only recipeID 5 gives recipeID 5 and comeFromNotification
        // false.
        return new RecipeDetailsFragmentArgs(bundle.getInt("recipeID"), bundle.getBoolean("comeFromNotification", false));
    }

    public int getRecipeID() {
        return recipeID;
    }

    public boolean getComeFromNotification() {
        return comeFromNotification;
    }
}
