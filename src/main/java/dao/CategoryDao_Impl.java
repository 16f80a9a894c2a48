/*
 * Implements the ingredient DAO on Room by passing SQL text to RoomQueries and mapping rows with
 * readCategory. One-shot queries go through ingredients, which appends a clause to the shared
 * SELECT. The LiveData queries pass ingredients_table as their table.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;

import app.recipes.CategoryTable;

public final class CategoryDao_Impl implements CategoryDao {
    /**
     * The trailing space lets a clause be appended directly. Without it, the query would read
     * "ingredients_tableWHERE".
     */
    private static final String SELECT = "SELECT * FROM ingredients_table ";
    private final RoomDatabase __db;

    public CategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<CategoryTable> getRecipeEntry(int recipeId) {
        return ingredients("WHERE recipe_id = ? AND shopped = 1 ORDER BY _id", recipeId);
    }

    @Override
    public List<CategoryTable> getRecipeDetail(int recipeId) {
        return ingredients("WHERE recipe_id = ? AND checked = 1 ORDER BY _id", recipeId);
    }

    @Override
    public List<CategoryTable> getRecipeCategory(int recipeId) {
        return ingredients("WHERE recipe_id = ? ORDER BY _id", recipeId);
    }

    @Override
    public void saveCategory(CategoryTable category) {
        // A row that conflicts on a unique column is replaced rather than rejected. The arguments
        // follow the column list in order, with the id last.
        RoomQueries.update(__db, "INSERT OR REPLACE INTO `ingredients_table` (`recipe_id`,`recipe_name`,`recipe_type`,`image_url`,`ingredient_section`,`ingredient_name`,`checked`,`shopped`,`_id`) VALUES (?,?,?,?,?,?,?,?,?)",
                category.recipeId, category.recipeName, category.recipeType, category.image, category.section,
                category.text, category.checked, category.inGroceryList, category.id);
    }

    @Override
    public int updateIngredientsByRecipe(int recipeId) {
        // Clears only rows that are both shopped and checked, setting both flags to 0. Example:
        // rows (shopped 1, checked 1) and (shopped 1, checked 0) give a count of 1.
        return RoomQueries.update(__db, "UPDATE ingredients_table SET shopped = 0, checked = 0 WHERE recipe_id = ? AND shopped = 1 AND checked = 1", recipeId);
    }

    @Override
    public int updateAllIngredientsByRecipe(int recipeId) {
        // Clears every shopped row of the recipe, whatever its checked state, and resets checked
        // too.
        return RoomQueries.update(__db, "UPDATE ingredients_table SET shopped = 0, checked = 0 WHERE recipe_id = ? AND shopped = 1", recipeId);
    }

    @Override
    public LiveData<List<CategoryTable>> primeCategories() {
        return RoomQueries.live(__db, "ingredients_table", SELECT + "ORDER BY _id", CategoryDao_Impl::readCategory);
    }

    @Override
    public LiveData<List<CategoryTable>> getAllCategories() {
        // Ordering by recipe_id, then _id, keeps each recipe's items next to each other.
        return RoomQueries.live(__db, "ingredients_table", SELECT + "WHERE shopped = 1 ORDER BY recipe_id, _id", CategoryDao_Impl::readCategory);
    }

    private List<CategoryTable> ingredients(String clause, Object... args) {
        return RoomQueries.list(__db, SELECT + clause, CategoryDao_Impl::readCategory, args);
    }

    private static CategoryTable readCategory(Cursor cursor) {
        CategoryTable category = new CategoryTable();
        category.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        category.recipeId = cursor.getInt(cursor.getColumnIndexOrThrow("recipe_id"));
        category.recipeName = cursor.getString(cursor.getColumnIndexOrThrow("recipe_name"));
        category.recipeType = cursor.getString(cursor.getColumnIndexOrThrow("recipe_type"));
        category.image = cursor.getString(cursor.getColumnIndexOrThrow("image_url"));
        category.section = cursor.getString(cursor.getColumnIndexOrThrow("ingredient_section"));
        category.text = cursor.getString(cursor.getColumnIndexOrThrow("ingredient_name"));
        // SQLite keeps booleans as integers, and any non-zero value reads as true.
        category.checked = cursor.getInt(cursor.getColumnIndexOrThrow("checked")) != 0;
        category.inGroceryList = cursor.getInt(cursor.getColumnIndexOrThrow("shopped")) != 0;
        return category;
    }
}
