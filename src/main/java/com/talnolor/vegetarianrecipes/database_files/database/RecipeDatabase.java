/*
 * Declares the Room database with four abstract DAO accessors, implemented by RecipeDatabase_Impl,
 * plus a holder with a static slot for one shared database instance.
 */
package com.talnolor.vegetarianrecipes.database_files.database;

import dao.CategoryDao;
import dao.MealDao;
import dao.RecipeDao;
import dao.RecipeTagDao;

import androidx.room.RoomDatabase;

public abstract class RecipeDatabase extends RoomDatabase {
    public abstract CategoryDao categoryDao();

    public abstract RecipeTagDao recipeTagDao();

    public abstract RecipeDao recipeDao();

    public abstract MealDao mealDao();

    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        public static RecipeDatabase database;
    }
}
