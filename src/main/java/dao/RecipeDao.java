package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.Instruction;
import model.Recipe;

/** Recipes of recipe_table; a recipe with a saved reminder (notify = 1) is a log of My Recipes. */
public interface RecipeDao {
    void insertRecipe(Recipe recipe);

    /** The recipes opened so far, the latest first. */
    List<Recipe> getLatestRecipes();

    int getRecipeCount();

    Recipe getRandomRecipe();

    List<Recipe> getFavorites();

    List<Recipe> getRecipesByType(String type);

    List<Recipe> getRecipesByIds(String[] recipeIds);

    List<Recipe> getRecipesByTag(String tag);

    Recipe getRecipeById(int recipeId);

    List<Recipe> getLowCalorieRecipes();

    List<Recipe> getLowCarbRecipes();

    List<Recipe> getHighProteinRecipes();

    List<Recipe> getHighFiberRecipes();

    List<Recipe> getLowFatRecipes();

    List<Recipe> getLowProteinRecipes();

    List<Recipe> getAllRecipes();

    /** The recipe types, in the order of their first recipe. */
    List<String> getRecipeTypes();

    List<Instruction> getInstructions(int recipeId);

    LiveData<List<Recipe>> getAllLogs();

    LiveData<Recipe> getLogDetails(int recipeId);

    /** All recipes, queried when observed. */
    LiveData<List<Recipe>> primeRecipes();

    /** The favorites, queried when observed. */
    LiveData<List<Recipe>> primeRecipeList();
}
