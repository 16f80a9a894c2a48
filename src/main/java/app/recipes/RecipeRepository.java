/*
 * Wraps the DAO calls of a Room recipe database in AsyncTask subclasses so each query runs on a
 * worker thread, and exposes a few of them as repository methods. The constructor builds or reuses
 * the shared database, takes its four DAOs, runs the prime calls and captures the category
 * LiveData, all before any other method can be used. Each getter method below builds a fresh task,
 * starts it with execute() and waits on get(), so the calling thread blocks until the DAO returns.
 * insertRecipe starts its task without waiting. Most tasks return Object, and the repository
 * methods cast that result to the type they promise.
 */
package app.recipes;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase;

import dao.CategoryDao;
import dao.MealDao;
import dao.RecipeDao;
import dao.RecipeTagDao;
import model.Instruction;
import model.Recipe;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class RecipeRepository {
    public final CategoryDao categoryDao;
    public final MealDao mealDao;
    public final RecipeDao recipeDao;
    public final RecipeTagDao recipeTagDao;
    /**
     * Fetched once in the constructor from getAllCategories, so observers of this field follow
     * that single query for the life of the repository.
     */
    public final LiveData<List<CategoryTable>> allCategories;
    public final RecipeDatabase database;

    /**
     * Runs getRecipeEntry on the AsyncTask worker thread; like the other Object-returning tasks
     * here, whoever calls get() must cast the result.
     */
    public static final class GetRecipeEntryAsync extends AsyncTask<Void, Void, Object> {
        public final CategoryDao dao;
        /**
         * These tasks are executed with no arguments (Void), so the id they query travels in this
         * constructor field instead.
         */
        public final int recipeId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipeEntry(recipeId);
        }

        /**
         * An AsyncTask instance can be executed only once, so each lookup needs a newly
         * constructed task.
         */
        public GetRecipeEntryAsync(CategoryDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    public static final class GetRecipeDetailAsync extends AsyncTask<Void, Void, Object> {
        public final CategoryDao dao;
        public final int recipeId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipeDetail(recipeId);
        }

        public GetRecipeDetailAsync(CategoryDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    public static final class InsertRecipeAsync extends AsyncTask<Recipe, Void, Void> {
        public final RecipeDao dao;

        @Override
        public final Void doInBackground(Recipe... params) {
            // Only params[0] is read: extra recipes passed to execute are ignored, and execute()
            // with no argument throws ArrayIndexOutOfBoundsException on the worker thread.
            Recipe recipe = params[0];
            // A null recipe fails here with NullPointerException before the DAO is reached.
            Objects.requireNonNull(recipe);
            dao.insertRecipe(recipe);
            return null;
        }

        public InsertRecipeAsync(RecipeDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetLatestRecipesAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getLatestRecipes();
        }

        public GetLatestRecipesAsync(RecipeDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetRecipeCountAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipeCount();
        }

        public GetRecipeCountAsync(RecipeDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetRandomRecipeAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRandomRecipe();
        }

        public GetRandomRecipeAsync(RecipeDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetRecipeCategoryAsync extends AsyncTask<Void, Void, Object> {
        public final CategoryDao dao;
        public final int recipeId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipeCategory(recipeId);
        }

        public GetRecipeCategoryAsync(CategoryDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    public static final class GetMealListAsync extends AsyncTask<Void, Void, Object> {
        public final MealDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getMealList();
        }

        public GetMealListAsync(MealDao dao) {
            this.dao = dao;
        }
    }

    public static final class SaveMealAsync extends AsyncTask<CategoryTable, Void, Void> {
        public final CategoryDao categoryDao;

        @Override
        public final Void doInBackground(CategoryTable... params) {
            // Same rule as InsertRecipeAsync: only the first CategoryTable is saved, and a null
            // one is rejected before saveCategory runs.
            CategoryTable category = params[0];
            Objects.requireNonNull(category);
            categoryDao.saveCategory(category);
            return null;
        }

        public SaveMealAsync(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }
    }

    public static final class GetMealAsync extends AsyncTask<Void, Void, Object> {
        public final MealDao dao;
        public final int mealId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getMeal(mealId);
        }

        public GetMealAsync(MealDao dao, int mealId) {
            this.dao = dao;
            this.mealId = mealId;
        }
    }

    public static final class GetAllMealsAsync extends AsyncTask<Void, Void, Object> {
        public final MealDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getAllMeals();
        }

        public GetAllMealsAsync(MealDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetRecipeIdAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeTagDao dao;
        public final int recipeId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipeIds(recipeId);
        }

        public GetRecipeIdAsync(RecipeTagDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    public static final class GetFavoritesAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getFavorites();
        }

        public GetFavoritesAsync(RecipeDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetRecipesByTypeAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;
        public final String type;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipesByType(type);
        }

        public GetRecipesByTypeAsync(RecipeDao dao, String type) {
            this.dao = dao;
            this.type = type;
        }
    }

    public static final class GetRecipesByIdsAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;
        /**
         * The ids here are strings, unlike the int id used by GetRecipeByIdAsync, and the array is
         * passed straight to getRecipesByIds.
         */
        public final String[] recipeIds;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipesByIds(recipeIds);
        }

        public GetRecipesByIdsAsync(RecipeDao dao, String[] recipeIds) {
            this.dao = dao;
            this.recipeIds = recipeIds;
        }
    }

    public static final class GetRecipesByTagAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;
        public final String tag;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipesByTag(tag);
        }

        public GetRecipesByTagAsync(RecipeDao dao, String tag) {
            this.dao = dao;
            this.tag = tag;
        }
    }

    public static final class GetRecipeByIdAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;
        public final int recipeId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipeById(recipeId);
        }

        public GetRecipeByIdAsync(RecipeDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    public static final class GetTopRecipesAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;
        public final String recipeType;

        @Override
        public final Object doInBackground(Void... params) {
            // Unknown types fall back to the low calorie list
            switch (recipeType) {
                // Labels must match exactly, including case and the leading "20", e.g. "20 low
                // carb recipes" is not this case; a null recipeType makes the switch itself throw
                // NullPointerException.
                case "20 Low PROTEIN Recipes":
                    return dao.getLowProteinRecipes();
                case "20 Low CARB Recipes":
                    return dao.getLowCarbRecipes();
                case "20 High PROTEIN Recipes":
                    return dao.getHighProteinRecipes();
                case "20 Low FAT Recipes":
                    return dao.getLowFatRecipes();
                case "20 High FIBER Recipes":
                    return dao.getHighFiberRecipes();
                case "20 Low Calorie Recipes":
                default:
                    return dao.getLowCalorieRecipes();
            }
        }

        public GetTopRecipesAsync(RecipeDao dao, String recipeType) {
            this.dao = dao;
            this.recipeType = recipeType;
        }
    }

    public static final class GetAllRecipesAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getAllRecipes();
        }

        public GetAllRecipesAsync(RecipeDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetRecipeTypesAsync extends AsyncTask<Void, Void, Object> {
        public final RecipeDao dao;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.getRecipeTypes();
        }

        public GetRecipeTypesAsync(RecipeDao dao) {
            this.dao = dao;
        }
    }

    public static final class GetInstructionsByRecipeID extends AsyncTask<Void, Void, List<Instruction>> {
        public final RecipeDao dao;
        public final int recipeId;

        @Override
        public final List<Instruction> doInBackground(Void... params) {
            // Unlike most tasks here, this one is typed List<Instruction>, so its get() result
            // needs no cast.
            return dao.getInstructions(recipeId);
        }

        public GetInstructionsByRecipeID(RecipeDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    /** Takes the checked items of one recipe off the shopping list; the result is the rows changed. */
    public static final class UpdateIngredientsByRecipe extends AsyncTask<Void, Void, Object> {
        public final CategoryDao dao;
        public final int recipeId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.updateIngredientsByRecipe(recipeId);
        }

        public UpdateIngredientsByRecipe(CategoryDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    /** Takes all items of one recipe off the shopping list; the result is the rows changed. */
    public static final class UpdateAllIngredientsByRecipe extends AsyncTask<Void, Void, Object> {
        public final CategoryDao dao;
        public final int recipeId;

        @Override
        public final Object doInBackground(Void... params) {
            return dao.updateAllIngredientsByRecipe(recipeId);
        }

        public UpdateAllIngredientsByRecipe(CategoryDao dao, int recipeId) {
            this.dao = dao;
            this.recipeId = recipeId;
        }
    }

    /**
     * The built database is stored in RecipeDatabase.InstanceHolder.database. Later repositories
     * reuse it instead of building another.
     */
    public RecipeRepository(Application application) {
        // The holder field is read before taking the lock, so a repository built after the
        // database exists skips synchronization and just reuses it.
        RecipeDatabase.InstanceHolder lock = RecipeDatabase.InstanceHolder.INSTANCE;
        RecipeDatabase instance = RecipeDatabase.InstanceHolder.database;
        if (instance == null) {
            // The build runs while holding the InstanceHolder.INSTANCE monitor, and the holder
            // field is written before that monitor is released.
            synchronized (lock) {
                Context applicationContext = application.getApplicationContext();
                RoomDatabase.Builder<RecipeDatabase> builder = Room.databaseBuilder(applicationContext, RecipeDatabase.class,
                        "VegetarianRecipesSample_db.db");
                // Room copies the bundled asset of this name into place when the database file
                // does not yet exist on the device, so a first launch opens with the asset's
                // contents.
                builder.createFromAsset("VegetarianRecipesSample_db.db");
                instance = (RecipeDatabase) builder.build();
                RecipeDatabase.InstanceHolder.database = instance;
            }
        }
        database = instance;
        recipeDao = database.recipeDao();
        mealDao = database.mealDao();
        categoryDao = database.categoryDao();
        recipeTagDao = database.recipeTagDao();
        // The four prime calls run synchronously on the thread that constructs the repository, in
        // this order and before allCategories is fetched; any value they return is discarded.
        database.recipeDao().primeRecipes();
        database.recipeDao().primeRecipeList();
        database.categoryDao().primeCategories();
        database.recipeTagDao().primeRecipeTags();
        allCategories = database.categoryDao().getAllCategories();
    }

    /**
     * Blocks the caller until the query finishes. Any failure, including InterruptedException and
     * ExecutionException from get(), is rethrown unchanged through sneakyThrow although the method
     * declares none; the raw List cast is unchecked, so a wrong element type would only show up
     * when elements are read.
     */
    public final List<Recipe> getRecipesByType(String recipeType) {
        try {
            RecipeDao dao = recipeDao;
            Objects.requireNonNull(dao);
            Object result = new GetRecipesByTypeAsync(dao, recipeType).execute().get();
            return (List) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same blocking lookup as getRecipesByType, but it declares get()'s checked exceptions instead
     * of passing them through sneakyThrow; a null DAO result comes back as null, since casting
     * null to Recipe is allowed.
     */
    public final Recipe getRecipeById(int recipeId) throws InterruptedException, ExecutionException {
        RecipeDao dao = recipeDao;
        Objects.requireNonNull(dao);
        Object result = new GetRecipeByIdAsync(dao, recipeId).execute().get();
        return (Recipe) result;
    }

    /**
     * Blocks like getRecipesByType; the label picks the query, e.g. "20 High FIBER Recipes" gives
     * getHighFiberRecipes. A null label throws inside the task, reaches get() as
     * ExecutionException and is rethrown undeclared.
     */
    public final List<Recipe> getTopRecipes(String recipeType) {
        try {
            RecipeDao dao = recipeDao;
            Objects.requireNonNull(dao);
            Object result = new GetTopRecipesAsync(dao, recipeType).execute().get();
            return (List) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns as soon as the task is started, so the insert may still be pending and nothing
     * reports its completion or failure here; a read made right after can miss the new recipe. The
     * recipe goes in a one-element array because the task reads only params[0].
     */
    public final void insertRecipe(Recipe recipeTable) {
        RecipeDao dao = recipeDao;
        Objects.requireNonNull(dao);
        new InsertRecipeAsync(dao).execute(new Recipe[]{recipeTable});
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased to Throwable at runtime, so the original exception object is
        // thrown as is. T is inferred as RuntimeException at the call sites, so callers need no
        // throws clause, and the return type lets them write throw sneakyThrow(...) so the
        // compiler treats the branch as ending; the method never returns normally.
        throw (T) thrown;
    }
}
