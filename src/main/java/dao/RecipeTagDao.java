package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/** Tags of recipe_table rows, kept in recipe_tag_table. */
public interface RecipeTagDao {
    /** The ids of the recipes that share a tag with this one, itself included. */
    List<Integer> getRecipeIds(int recipeId);

    /** The tag names, queried when observed. */
    LiveData<List<String>> primeRecipeTags();
}
