package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.recipes.CategoryTable;

/** Ingredients of ingredients_table; those with shopped set form the shopping list. */
public interface CategoryDao {
    /** The ingredients of a recipe that are on the shopping list. */
    List<CategoryTable> getRecipeEntry(int recipeId);

    /** The checked ingredients of a recipe. */
    List<CategoryTable> getRecipeDetail(int recipeId);

    /** All ingredients of a recipe, by section. */
    List<CategoryTable> getRecipeCategory(int recipeId);

    void saveCategory(CategoryTable category);

    /** Takes a recipe's checked items off the shopping list; returns the rows changed. */
    int updateIngredientsByRecipe(int recipeId);

    /** Takes all of a recipe's items off the shopping list; returns the rows changed. */
    int updateAllIngredientsByRecipe(int recipeId);

    /** All ingredients, queried when observed. */
    LiveData<List<CategoryTable>> primeCategories();

    /** The shopping list, grouped by recipe. */
    LiveData<List<CategoryTable>> getAllCategories();
}
