/*
 * Answers tag queries on recipe_tag_table through RoomQueries: a one-time lookup of the recipes
 * that share a tag, and an observed tag-name list whose SQL is MealDao_Impl.ALL_TAGS.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;

public final class RecipeTagDao_Impl implements RecipeTagDao {
    private final RoomDatabase __db;

    public RecipeTagDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Integer> getRecipeIds(int recipeId) {
        // The inner select takes this recipe's tags and the outer select finds every recipe
        // holding any of them. DISTINCT keeps one row per recipe that shares several tags, and a
        // recipe with no tags gets an empty list.
        return RoomQueries.list(__db, "SELECT DISTINCT recipe_id FROM recipe_tag_table WHERE tag_name IN (SELECT tag_name FROM recipe_tag_table WHERE recipe_id = ?) ORDER BY recipe_id",
                RoomQueries.FIRST_INT, recipeId);
    }

    @Override
    public LiveData<List<String>> primeRecipeTags() {
        return RoomQueries.live(__db, "recipe_tag_table", MealDao_Impl.ALL_TAGS, RoomQueries.FIRST_STRING);
    }
}
