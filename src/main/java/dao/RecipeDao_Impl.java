/*
 * Serves the recipe queries by building SQL text and handing it to RoomQueries, which binds the
 * values, runs the query and maps each row through readRecipe or readInstruction. Most recipe
 * lists go through recipes, which puts SELECT in front of a clause. Single-row lookups use
 * RoomQueries.first, so they return null when nothing matches. insertRecipe is the only write.
 * RoomQueries.update runs it in a transaction, so the LiveData from live and getLogDetails query
 * recipe_table again after it.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import model.Instruction;
import model.Recipe;

public final class RecipeDao_Impl implements RecipeDao {
    /**
     * Ends in a space so a clause can be appended directly: SELECT + "ORDER BY _id" becomes
     * "SELECT * FROM recipe_table ORDER BY _id".
     */
    private static final String SELECT = "SELECT * FROM recipe_table ";
    /**
     * The %s takes a column with an optional direction. With no direction SQLite sorts ascending,
     * so "kcal" gives the 20 lowest-calorie rows and "protein DESC" the 20 highest-protein ones.
     */
    private static final String TOP = "ORDER BY %s LIMIT 20";
    private final RoomDatabase __db;

    public RecipeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void insertRecipe(Recipe recipe) {
        // The 19 values are bound by position, so their order must match the column list, with
        // recipe.id last for _id. A row that clashes on a unique or primary key is replaced
        // instead of failing, which is how this also saves edits to a stored recipe. remindMe is
        // bound as 1 or 0, the doubles as doubles and the ints as longs.
        RoomQueries.update(__db, "INSERT OR REPLACE INTO `recipe_table` (`recipe_id`,`name`,`type`,`image_url`,`total_time`,`serve`,`serving_size`,`title`,`carbs`,`fiber`,`fat`,`protein`,`kcal`,`recent_view`,`favorite`,`time_and_date`,`notify`,`remind_me`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                recipe.recipeId, recipe.name, recipe.type, recipe.imageUrl, recipe.totalTime, recipe.totalServing,
                recipe.servingSize, recipe.title, recipe.carbs, recipe.fiber, recipe.fat, recipe.protein, recipe.calories,
                recipe.lastViewedTime, recipe.favorite, recipe.reminderDate, recipe.reminderType, recipe.remindMe, recipe.id);
    }

    @Override
    public List<Recipe> getLatestRecipes() {
        // Rows whose recent_view is 0 have never been viewed and are left out; the largest
        // recent_view comes first.
        return recipes("WHERE recent_view > 0 ORDER BY recent_view DESC");
    }

    @Override
    public int getRecipeCount() {
        // COUNT(*) always yields exactly one row, so first never returns null here and the
        // unboxing to int never meets null.
        return RoomQueries.first(__db, "SELECT COUNT(*) FROM recipe_table", RoomQueries.FIRST_INT);
    }

    @Override
    public Recipe getRandomRecipe() {
        // On an empty table no row comes back, and the result is null.
        return RoomQueries.first(__db, SELECT + "ORDER BY RANDOM() LIMIT 1", RecipeDao_Impl::readRecipe);
    }

    @Override
    public List<Recipe> getFavorites() {
        return recipes("WHERE favorite = 1 ORDER BY _id");
    }

    @Override
    public List<Recipe> getRecipesByType(String type) {
        return recipes("WHERE type = ? ORDER BY _id", type);
    }

    @Override
    public List<Recipe> getRecipesByIds(String[] recipeIds) {
        // One placeholder per id, so three ids give "?,?,?" and each id is bound as a value rather
        // than pasted into the SQL.
        String marks = String.join(",", Collections.nCopies(recipeIds.length, "?"));
        // The cast passes the array itself as the varargs array, so the ids fill the placeholders
        // one by one.
        return recipes("WHERE _id IN (" + marks + ") ORDER BY _id", (Object[]) recipeIds);
    }

    @Override
    public List<Recipe> getRecipesByTag(String tag) {
        // The subquery collects the recipe_id of every row with this tag_name, and those values
        // are matched against recipe_table's _id.
        return recipes("WHERE _id IN (SELECT recipe_id FROM recipe_tag_table WHERE tag_name = ?) ORDER BY _id", tag);
    }

    @Override
    public Recipe getRecipeById(int recipeId) {
        // Matches on _id, not recipe_id, and returns null when no row has that id.
        return RoomQueries.first(__db, SELECT + "WHERE _id = ?", RecipeDao_Impl::readRecipe, recipeId);
    }

    @Override
    public List<Recipe> getLowCalorieRecipes() {
        return recipes(String.format(TOP, "kcal"));
    }

    @Override
    public List<Recipe> getLowCarbRecipes() {
        return recipes(String.format(TOP, "carbs"));
    }

    @Override
    public List<Recipe> getHighProteinRecipes() {
        // Same 20-row TOP list as the others, but sorted descending so the most protein comes
        // first.
        return recipes(String.format(TOP, "protein DESC"));
    }

    @Override
    public List<Recipe> getHighFiberRecipes() {
        return recipes(String.format(TOP, "fiber DESC"));
    }

    @Override
    public List<Recipe> getLowFatRecipes() {
        return recipes(String.format(TOP, "fat"));
    }

    @Override
    public List<Recipe> getLowProteinRecipes() {
        return recipes(String.format(TOP, "protein"));
    }

    @Override
    public List<Recipe> getAllRecipes() {
        return recipes("ORDER BY _id");
    }

    @Override
    public List<String> getRecipeTypes() {
        // GROUP BY gives one row per type, and ORDER BY MIN(_id) orders the types by their
        // earliest recipe. For example, rows 1 Soup, 2 Salad and 3 Soup give Soup, Salad.
        return RoomQueries.list(__db, "SELECT type FROM recipe_table GROUP BY type ORDER BY MIN(_id)", RoomQueries.FIRST_STRING);
    }

    @Override
    public List<Instruction> getInstructions(int recipeId) {
        // Reads instructions_table rather than recipe_table, so it maps rows with readInstruction;
        // ordering by _id keeps the steps in stored order.
        return RoomQueries.list(__db, "SELECT * FROM instructions_table WHERE recipe_id = ? ORDER BY _id", RecipeDao_Impl::readInstruction, recipeId);
    }

    @Override
    public LiveData<List<Recipe>> getAllLogs() {
        // Lists only rows with notify = 1. time_and_date holds fixed-width digit strings
        // (yyyyMMddHHmm per DateUtils), so sorting them as text is also chronological.
        return RoomQueries.live(__db, "recipe_table", SELECT + "WHERE notify = 1 ORDER BY time_and_date", RecipeDao_Impl::readRecipe);
    }

    @Override
    public LiveData<Recipe> getLogDetails(int recipeId) {
        // Builds the LiveData directly on the invalidation tracker. Each time recipe_table changes
        // while it is observed, it runs getRecipeById again, so it emits null once the row is
        // gone.
        return __db.getInvalidationTracker().createLiveData(new String[]{"recipe_table"}, false, () -> getRecipeById(recipeId));
    }

    @Override
    public LiveData<List<Recipe>> primeRecipes() {
        return RoomQueries.live(__db, "recipe_table", SELECT + "ORDER BY _id", RecipeDao_Impl::readRecipe);
    }

    @Override
    public LiveData<List<Recipe>> primeRecipeList() {
        return RoomQueries.live(__db, "recipe_table", SELECT + "WHERE favorite = 1 ORDER BY _id", RecipeDao_Impl::readRecipe);
    }

    private List<Recipe> recipes(String clause, Object... args) {
        // Every recipe list shares this path: SELECT plus the clause, the args bound in order, and
        // each row read by readRecipe.
        return RoomQueries.list(__db, SELECT + clause, RecipeDao_Impl::readRecipe, args);
    }

    /**
     * Looks up columns by name and throws IllegalArgumentException when one is missing, so the
     * cursor must carry all of recipe_table's columns, as SELECT * does. remind_me counts as true
     * for any nonzero value.
     */
    private static Recipe readRecipe(Cursor cursor) {
        Recipe recipe = new Recipe();
        recipe.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        recipe.recipeId = cursor.getInt(cursor.getColumnIndexOrThrow("recipe_id"));
        recipe.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        recipe.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        recipe.imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("image_url"));
        recipe.totalTime = cursor.getString(cursor.getColumnIndexOrThrow("total_time"));
        recipe.totalServing = cursor.getString(cursor.getColumnIndexOrThrow("serve"));
        recipe.servingSize = cursor.getString(cursor.getColumnIndexOrThrow("serving_size"));
        recipe.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        recipe.carbs = cursor.getDouble(cursor.getColumnIndexOrThrow("carbs"));
        recipe.fiber = cursor.getDouble(cursor.getColumnIndexOrThrow("fiber"));
        recipe.fat = cursor.getDouble(cursor.getColumnIndexOrThrow("fat"));
        recipe.protein = cursor.getDouble(cursor.getColumnIndexOrThrow("protein"));
        recipe.calories = cursor.getDouble(cursor.getColumnIndexOrThrow("kcal"));
        recipe.lastViewedTime = cursor.getInt(cursor.getColumnIndexOrThrow("recent_view"));
        recipe.favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite"));
        recipe.reminderDate = cursor.getString(cursor.getColumnIndexOrThrow("time_and_date"));
        recipe.reminderType = cursor.getInt(cursor.getColumnIndexOrThrow("notify"));
        recipe.remindMe = cursor.getInt(cursor.getColumnIndexOrThrow("remind_me")) != 0;
        return recipe;
    }

    /**
     * Looks up columns by name in the same way, over instructions_table's columns.
     * instruction_section becomes section and instruction_name becomes text.
     */
    private static Instruction readInstruction(Cursor cursor) {
        Instruction instruction = new Instruction();
        instruction.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        instruction.recipeId = cursor.getInt(cursor.getColumnIndexOrThrow("recipe_id"));
        instruction.recipeName = cursor.getString(cursor.getColumnIndexOrThrow("recipe_name"));
        instruction.recipeType = cursor.getString(cursor.getColumnIndexOrThrow("recipe_type"));
        instruction.section = cursor.getString(cursor.getColumnIndexOrThrow("instruction_section"));
        instruction.text = cursor.getString(cursor.getColumnIndexOrThrow("instruction_name"));
        return instruction;
    }
}
