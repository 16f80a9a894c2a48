/*
 * Implements the Room database over four tables: recipes, ingredients, instructions and recipe
 * tags. createOpenHelper wraps a RoomOpenHelper delegate whose hooks create the tables and the
 * identity row, compare the stored schema column by column, and record the opened connection. The
 * helper itself is built by the SQLite open-helper factory from the configuration. clearAllTables
 * empties all four tables in one transaction. Each DAO accessor creates its DAO lazily under a
 * lock on this database and then reuses that instance, and the invalidation tracker watches the
 * same four tables.
 */
package com.talnolor.vegetarianrecipes.database_files.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.CategoryDao;
import dao.CategoryDao_Impl;
import dao.MealDao;
import dao.MealDao_Impl;
import dao.RecipeDao;
import dao.RecipeDao_Impl;
import dao.RecipeTagDao;
import dao.RecipeTagDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeDatabase_Impl extends RecipeDatabase {
    /**
     * Holds the RecipeTagDao_Impl returned by recipeTagDao; volatile so the unlocked first check
     * there sees a fully built instance.
     */
    public volatile RecipeTagDao_Impl ingredientDao;
    /**
     * Holds the RecipeDao_Impl returned by recipeDao, with the same volatile publishing.
     */
    public volatile RecipeDao_Impl instructionDao;
    /**
     * Holds the CategoryDao_Impl returned by categoryDao, with the same volatile publishing.
     */
    public volatile CategoryDao_Impl recipeDao;
    /**
     * Holds the MealDao_Impl returned by mealDao, with the same volatile publishing.
     */
    public volatile MealDao_Impl reminderDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) gives schema version 1. The two strings after the delegate are the identity
        // hash and the legacy hash that RoomOpenHelper compares with room_master_table on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the four entity tables and leaves room_master_table in place. The
                // create step in createAllTables uses IF NOT EXISTS for every table, including
                // room_master_table.
                db.execSQL("DROP TABLE IF EXISTS `recipe_table`");
                db.execSQL("DROP TABLE IF EXISTS `ingredients_table`");
                db.execSQL("DROP TABLE IF EXISTS `instructions_table`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_tag_table`");
                // The loop only calls getClass on each registered callback, which fails on a null
                // entry; no callback method is invoked here.
                RecipeDatabase_Impl database = RecipeDatabase_Impl.this;
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                // As in dropAllTables, callbacks are only dereferenced, not invoked.
                RecipeDatabase_Impl database = RecipeDatabase_Impl.this;
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The field is set before the tracker init and before the callbacks run, so both see the
                // opened database.
                RecipeDatabase_Impl.this.mDatabase = db;
                RecipeDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = RecipeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only this hook calls the registered callbacks, each with the opened
                        // database, in list order.
                        RecipeDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before migrating; none of the four tables here
                // is declared as an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each entry must match its column in the CREATE statement in createAllTables. A different name,
                // type, nullability or key flag fails validation. Only _id passes 1 as its primary
                // key position, matching its PRIMARY KEY.
                HashMap hashMap = new HashMap(19);
                // recipe_table has 19 columns, the size given to this map; all are NOT NULL, so
                // each Column passes true for notNull.
                hashMap.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("total_time", new TableInfo.Column("total_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("serve", new TableInfo.Column("serve", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("serving_size", new TableInfo.Column("serving_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("carbs", new TableInfo.Column("carbs", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("fiber", new TableInfo.Column("fiber", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("fat", new TableInfo.Column("fat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("protein", new TableInfo.Column("protein", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("kcal", new TableInfo.Column("kcal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("recent_view", new TableInfo.Column("recent_view", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("time_and_date", new TableInfo.Column("time_and_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("remind_me", new TableInfo.Column("remind_me", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets mean no foreign keys and no indices are expected.
                // TableInfo.read returns the table as stored on disk, and equals compares it with
                // this expectation.
                TableInfo expectedRecipeTable = new TableInfo("recipe_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo foundRecipeTable = TableInfo.read(db, "recipe_table");
                // The tables are checked in a fixed order and the first mismatch returns at once,
                // so a bad recipe_table hides any later mismatch.
                if (expectedRecipeTable.equals(foundRecipeTable)) {
                    // Nine columns, matching the ingredients_table statement in createAllTables.
                    HashMap hashMap2 = new HashMap(9);
                    hashMap2.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("recipe_name", new TableInfo.Column("recipe_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("recipe_type", new TableInfo.Column("recipe_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("ingredient_section", new TableInfo.Column("ingredient_section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("ingredient_name", new TableInfo.Column("ingredient_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("shopped", new TableInfo.Column("shopped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                    TableInfo expectedIngredientsTable = new TableInfo("ingredients_table", hashMap2, new HashSet(0), new HashSet(0));
                    TableInfo foundIngredientsTable = TableInfo.read(db, "ingredients_table");
                    if (expectedIngredientsTable.equals(foundIngredientsTable)) {
                        // Six columns, matching the instructions_table statement in createAllTables.
                        HashMap hashMap3 = new HashMap(6);
                        hashMap3.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        hashMap3.put("recipe_name", new TableInfo.Column("recipe_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        hashMap3.put("recipe_type", new TableInfo.Column("recipe_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        hashMap3.put("instruction_section", new TableInfo.Column("instruction_section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        hashMap3.put("instruction_name", new TableInfo.Column("instruction_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        hashMap3.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        TableInfo expectedInstructionsTable = new TableInfo("instructions_table", hashMap3, new HashSet(0), new HashSet(0));
                        TableInfo foundInstructionsTable = TableInfo.read(db, "instructions_table");
                        if (expectedInstructionsTable.equals(foundInstructionsTable)) {
                            // Four columns, matching the recipe_tag_table statement in createAllTables.
                            HashMap hashMap4 = new HashMap(4);
                            hashMap4.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            hashMap4.put("recipe_name", new TableInfo.Column("recipe_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            hashMap4.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            hashMap4.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                            TableInfo expectedRecipeTagTable = new TableInfo("recipe_tag_table", hashMap4, new HashSet(0), new HashSet(0));
                            TableInfo foundRecipeTagTable = TableInfo.read(db, "recipe_tag_table");
                            if (expectedRecipeTagTable.equals(foundRecipeTagTable)) {
                                // Reached only when all four tables match their expected layouts.
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                            // A false result carries this text: the table, its entity class, then
                            // the expected and the found layout.
                            return new RoomOpenHelper.ValidationResult(false, "recipe_tag_table(com.talnolor.vegetarianrecipes.database_files.entity.RecipeTagTable).\n Expected:\n" + expectedRecipeTagTable + "\n Found:\n" + foundRecipeTagTable);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "instructions_table(com.talnolor.vegetarianrecipes.database_files.entity.InstructionsTable).\n Expected:\n" + expectedInstructionsTable + "\n Found:\n" + foundInstructionsTable);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "ingredients_table(com.talnolor.vegetarianrecipes.database_files.entity.IngredientsTable).\n Expected:\n" + expectedIngredientsTable + "\n Found:\n" + foundIngredientsTable);
                }
                return new RoomOpenHelper.ValidationResult(false, "recipe_table(com.talnolor.vegetarianrecipes.database_files.entity.RecipeTable).\n Expected:\n" + expectedRecipeTable + "\n Found:\n" + foundRecipeTable);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Each _id is an AUTOINCREMENT primary key, so SQLite assigns rising ids and never
                // reuses an id from a deleted row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_table` (`recipe_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `total_time` TEXT NOT NULL, `serve` TEXT NOT NULL, `serving_size` TEXT NOT NULL, `title` TEXT NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `fat` REAL NOT NULL, `protein` REAL NOT NULL, `kcal` REAL NOT NULL, `recent_view` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `time_and_date` TEXT NOT NULL, `notify` INTEGER NOT NULL, `remind_me` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ingredients_table` (`recipe_id` INTEGER NOT NULL, `recipe_name` TEXT NOT NULL, `recipe_type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `ingredient_section` TEXT NOT NULL, `ingredient_name` TEXT NOT NULL, `checked` INTEGER NOT NULL, `shopped` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `instructions_table` (`recipe_id` INTEGER NOT NULL, `recipe_name` TEXT NOT NULL, `recipe_type` TEXT NOT NULL, `instruction_section` TEXT NOT NULL, `instruction_name` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_tag_table` (`recipe_id` INTEGER NOT NULL, `recipe_name` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table holds one row with the schema hash; INSERT OR REPLACE below
                // overwrites that row, not adding another, if this method runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash in row 42 must equal the first hash passed to the open helper
                // below. Change it together with the CREATE statements here and the column checks
                // in onValidateSchema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '354f78adfeafa63cd3a11b85c75a6f43')");
            }
        }, "354f78adfeafa63cd3a11b85c75a6f43", "7b2b0b98c37661ef07e1c7e693e8d803");
        Context context = configuration.context;
        // Fails with an exception if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        // The RoomOpenHelper becomes the callback of a helper named after the configured database
        // name. The configured factory builds the real helper, so the hooks above run through it.
        SupportSQLiteOpenHelper.Configuration openConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openConfiguration);
    }

    @Override
    public final void clearAllTables() {
        // Room's assertNotMainThread throws on the main thread unless main-thread queries were
        // allowed in the configuration.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All four deletes share one transaction. If one throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls every delete back.
        beginTransaction();
        try {
            // Rows are deleted but tables are kept, so the schema and the master row stay; DELETE
            // does not reset AUTOINCREMENT counters, so new rows continue from the old highest
            // ids.
            for (String table : new String[]{"recipe_table", "ingredients_table", "instructions_table", "recipe_tag_table"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each of the four DAO interfaces maps to an empty list, so none needs a type converter.
        hashMap.put(RecipeDao.class, Collections.emptyList());
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(RecipeTagDao.class, Collections.emptyList());
        hashMap.put(MealDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; changes to any of the four named
        // tables are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "recipe_table", "ingredients_table", "instructions_table", "recipe_tag_table");
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist at schema version 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec is needed, matching the empty auto-migration list.
        return new HashSet();
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final CategoryDao categoryDao() {
        CategoryDao_Impl dao;
        // Fast path without locking: once the volatile field is set, later calls return it
        // directly.
        if (this.recipeDao != null) {
            return this.recipeDao;
        }
        synchronized (this) {
            // The second check under the lock stops two threads that both saw null from each
            // creating a CategoryDao_Impl.
            if (this.recipeDao == null) {
                this.recipeDao = new CategoryDao_Impl(this);
            }
            // Reading the field inside the lock returns the one instance that was stored.
            dao = this.recipeDao;
        }
        return dao;
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final RecipeTagDao recipeTagDao() {
        RecipeTagDao_Impl dao;
        // Same unlocked fast path as categoryDao, for the RecipeTagDao_Impl.
        if (this.ingredientDao != null) {
            return this.ingredientDao;
        }
        synchronized (this) {
            // The null check is repeated under the lock so only one RecipeTagDao_Impl is ever
            // stored.
            if (this.ingredientDao == null) {
                this.ingredientDao = new RecipeTagDao_Impl(this);
            }
            dao = this.ingredientDao;
        }
        return dao;
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final RecipeDao recipeDao() {
        RecipeDao_Impl dao;
        // Same unlocked fast path, for the RecipeDao_Impl.
        if (this.instructionDao != null) {
            return this.instructionDao;
        }
        synchronized (this) {
            // The repeated check under the lock keeps a single RecipeDao_Impl per database.
            if (this.instructionDao == null) {
                this.instructionDao = new RecipeDao_Impl(this);
            }
            dao = this.instructionDao;
        }
        return dao;
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final MealDao mealDao() {
        MealDao_Impl dao;
        // Same unlocked fast path, for the MealDao_Impl.
        if (this.reminderDao != null) {
            return this.reminderDao;
        }
        synchronized (this) {
            // Same double-checked pattern, giving one MealDao_Impl per database.
            if (this.reminderDao == null) {
                this.reminderDao = new MealDao_Impl(this);
            }
            dao = this.reminderDao;
        }
        return dao;
    }
}
