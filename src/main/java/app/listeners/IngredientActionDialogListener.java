/*
 * Handles a choice from the shopping screen's ingredient dialog by updating the ingredient rows of
 * one recipe. The clicked index selects a label from the options array. "Remove Checked Item" runs
 * UpdateIngredientsByRecipe, and every other label runs UpdateAllIngredientsByRecipe. Both tasks
 * use the repository held by the fragment's ShoppingViewModel. Each task is started and then
 * awaited with get(), so the click waits for the DAO work to finish; the numeric result is only
 * null-checked.
 */
package app.listeners;

import android.content.DialogInterface;

import app.recipes.CategoryTable;
import dao.CategoryDao;
import app.recipes.RecipeRepository;
import viewmodels.ShoppingViewModel;

import com.talnolor.vegetarianrecipes.fragments.ShoppingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class IngredientActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Option labels in the order the dialog shows them. An index outside this array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] array;
    public final ShoppingFragment fragment;
    /**
     * Supplies the recipeId whose ingredient rows are updated.
     */
    public final CategoryTable ingredientsTable;

    public IngredientActionDialogListener(String[] array, ShoppingFragment shoppingFragment, CategoryTable categoryTable) {
        this.array = array;
        this.fragment = shoppingFragment;
        this.ingredientsTable = categoryTable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            String[] array = this.array;
            ShoppingFragment shoppingFragment = this.fragment;
            CategoryTable categoryTable = this.ingredientsTable;
            int defaultId = ShoppingFragment.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(array, "$array");
            Intrinsics.checkNotNullParameter(shoppingFragment, "this$0");
            Intrinsics.checkNotNullParameter(categoryTable, "$ingredientsTable");
            Integer num = null;
            // Matching uses the exact label text, so a renamed option falls into the update-all
            // branch.
            if (Intrinsics.areEqual(array[i], "Remove Checked Item")) {
                ShoppingViewModel shoppingViewModel = shoppingFragment.shoppingViewModel;
                if (shoppingViewModel == null) {
                    // A fragment whose shoppingViewModel was never set throws
                    // UninitializedPropertyAccessException here.
                    Intrinsics.throwUninitializedPropertyAccessException("shoppingViewModel");
                    throw null;
                }
                int recipeId = categoryTable.recipeId;
                RecipeRepository recipeRepository = shoppingViewModel.repository;
                // With no repository, num stays null and the checkNotNull below throws
                // NullPointerException.
                if (recipeRepository != null) {
                    CategoryDao categoryDao = recipeRepository.categoryDao;
                    Intrinsics.checkNotNull(categoryDao);
                    // execute() starts the task and get() waits for its result. get() can throw
                    // InterruptedException or ExecutionException.
                    Object result = new RecipeRepository.UpdateIngredientsByRecipe(categoryDao, recipeId).execute(new Void[0]).get();
                    Intrinsics.checkNotNullExpressionValue(result, "UpdateIngredientsByRecip\u2026recipeID).execute().get()");
                    num = Integer.valueOf(((Number) result).intValue());
                }
                Intrinsics.checkNotNull(num);
                num.intValue();
                return;
            }
            ShoppingViewModel shoppingViewModel2 = shoppingFragment.shoppingViewModel;
            if (shoppingViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shoppingViewModel");
                throw null;
            }
            int recipeId2 = categoryTable.recipeId;
            RecipeRepository recipeRepository2 = shoppingViewModel2.repository;
            if (recipeRepository2 != null) {
                CategoryDao categoryDao2 = recipeRepository2.categoryDao;
                Intrinsics.checkNotNull(categoryDao2);
                Object result2 = new RecipeRepository.UpdateAllIngredientsByRecipe(categoryDao2, recipeId2).execute(new Void[0]).get();
                Intrinsics.checkNotNullExpressionValue(result2, "UpdateAllIngredientsByRe\u2026recipeID).execute().get()");
                num = Integer.valueOf(((Number) result2).intValue());
            }
            Intrinsics.checkNotNull(num);
            num.intValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the blocking task results without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw
        // while the original Throwable is thrown as-is.
        throw (T) thrown;
    }
}
