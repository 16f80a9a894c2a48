/*
 * Reads tag names from recipe_tag_table through RoomQueries, taking the first column of each row
 * as a string.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.List;

public final class MealDao_Impl implements MealDao {
    static final String ALL_TAGS = "SELECT DISTINCT tag_name FROM recipe_tag_table ORDER BY tag_name";
    private final RoomDatabase __db;

    public MealDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<String> getMealList() {
        // Runs the same query as getAllMeals: each tag once, in alphabetical order.
        return getAllMeals();
    }

    @Override
    public List<String> getAllMeals() {
        return RoomQueries.list(__db, ALL_TAGS, RoomQueries.FIRST_STRING);
    }

    @Override
    public List<String> getMeal(int recipeId) {
        // This query has no DISTINCT, so a tag stored twice for one recipe comes back twice.
        return RoomQueries.list(__db, "SELECT tag_name FROM recipe_tag_table WHERE recipe_id = ? ORDER BY _id", RoomQueries.FIRST_STRING, recipeId);
    }
}
