package com.talnolor.vegetarianrecipes.database_files.database;

import android.content.Context;

import androidx.activity.n_2;

import com.google.android.gms.internal.ads.n21;

import dao.CategoryDao;
import dao.CategoryDao_Impl;
import dao.MealDao;
import dao.RecipeDao;
import dao.RecipeDao_Impl;
import dao.RecipeTagDao;
import dao.RecipeTagDao_Impl;

import j1.j_2;
import j1.r_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v7.f_2;

/**
 * The DAO fields are volatile so the unlocked read in each getter sees a fully built instance.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    public volatile RecipeTagDao_Impl ingredientDao;
    public volatile RecipeDao_Impl instructionDao;
    public volatile CategoryDao_Impl recipeDao;
    public volatile n21 reminderDao;

    @Override // j1.q
    public final n1.c_2 e(j1.b_2 configuration) {
        r_2 openHelper = new r_2(configuration, new r_2.a_2(1) {
            @Override // j1.r_2.a_2
            public final void b(o1.c_2 db) {
                // Drops only the four entity tables and leaves room_master_table in place. The
                // create step in a uses IF NOT EXISTS for every table, including
                // room_master_table.
                db.e("DROP TABLE IF EXISTS `recipe_table`");
                db.e("DROP TABLE IF EXISTS `ingredients_table`");
                db.e("DROP TABLE IF EXISTS `instructions_table`");
                db.e("DROP TABLE IF EXISTS `recipe_tag_table`");
                RecipeDatabase_Impl database = RecipeDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only getClass is called, so a null entry in the list throws
                        // NullPointerException here.
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override // j1.r_2.a_2
            public final void c(o1.c_2 db) {
                RecipeDatabase_Impl database = RecipeDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override // j1.r_2.a_2
            public final void d(o1.c_2 db) {
                // The field is set before l(db) and before the callbacks run, so both see the
                // opened database.
                RecipeDatabase_Impl.this.a = db;
                RecipeDatabase_Impl.this.l(db);
                List list = RecipeDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecipeDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // j1.r_2.a_2
            public final void e() {
            }

            @Override // j1.r_2.a_2
            public final void f(o1.c_2 db) {
                n_2.b(db);
            }

            @Override // j1.r_2.a_2
            public final r_2.b_2 g(o1.c_2 db) {
                // Each entry must match its column in the CREATE statement in a. A different name,
                // type, nullability or key flag fails validation. Only _id passes 1 as the first
                // argument, matching its PRIMARY KEY.
                HashMap hashMap = new HashMap(19);
                hashMap.put("recipe_id", new l1.a_2.a_3(0, 1, "recipe_id", "INTEGER", null, true));
                hashMap.put("name", new l1.a_2.a_3(0, 1, "name", "TEXT", null, true));
                hashMap.put("type", new l1.a_2.a_3(0, 1, "type", "TEXT", null, true));
                hashMap.put("image_url", new l1.a_2.a_3(0, 1, "image_url", "TEXT", null, true));
                hashMap.put("total_time", new l1.a_2.a_3(0, 1, "total_time", "TEXT", null, true));
                hashMap.put("serve", new l1.a_2.a_3(0, 1, "serve", "TEXT", null, true));
                hashMap.put("serving_size", new l1.a_2.a_3(0, 1, "serving_size", "TEXT", null, true));
                hashMap.put("title", new l1.a_2.a_3(0, 1, "title", "TEXT", null, true));
                hashMap.put("carbs", new l1.a_2.a_3(0, 1, "carbs", "REAL", null, true));
                hashMap.put("fiber", new l1.a_2.a_3(0, 1, "fiber", "REAL", null, true));
                hashMap.put("fat", new l1.a_2.a_3(0, 1, "fat", "REAL", null, true));
                hashMap.put("protein", new l1.a_2.a_3(0, 1, "protein", "REAL", null, true));
                hashMap.put("kcal", new l1.a_2.a_3(0, 1, "kcal", "REAL", null, true));
                hashMap.put("recent_view", new l1.a_2.a_3(0, 1, "recent_view", "INTEGER", null, true));
                hashMap.put("favorite", new l1.a_2.a_3(0, 1, "favorite", "INTEGER", null, true));
                hashMap.put("time_and_date", new l1.a_2.a_3(0, 1, "time_and_date", "TEXT", null, true));
                hashMap.put("notify", new l1.a_2.a_3(0, 1, "notify", "INTEGER", null, true));
                hashMap.put("remind_me", new l1.a_2.a_3(0, 1, "remind_me", "INTEGER", null, true));
                hashMap.put("_id", new l1.a_2.a_3(1, 1, "_id", "INTEGER", null, true));
                l1.a_2 expectedRecipeTable = new l1.a_2("recipe_table", hashMap, new HashSet(0), new HashSet(0));
                l1.a_2 foundRecipeTable = l1.a_2.a(db, "recipe_table");
                // Tables are checked in a fixed order. The first mismatch returns false with an
                // expected-versus-found message, and later tables are not inspected.
                if (expectedRecipeTable.equals(foundRecipeTable)) {
                    // Nine columns, matching the ingredients_table statement in a.
                    HashMap hashMap2 = new HashMap(9);
                    hashMap2.put("recipe_id", new l1.a_2.a_3(0, 1, "recipe_id", "INTEGER", null, true));
                    hashMap2.put("recipe_name", new l1.a_2.a_3(0, 1, "recipe_name", "TEXT", null, true));
                    hashMap2.put("recipe_type", new l1.a_2.a_3(0, 1, "recipe_type", "TEXT", null, true));
                    hashMap2.put("image_url", new l1.a_2.a_3(0, 1, "image_url", "TEXT", null, true));
                    hashMap2.put("ingredient_section", new l1.a_2.a_3(0, 1, "ingredient_section", "TEXT", null, true));
                    hashMap2.put("ingredient_name", new l1.a_2.a_3(0, 1, "ingredient_name", "TEXT", null, true));
                    hashMap2.put("checked", new l1.a_2.a_3(0, 1, "checked", "INTEGER", null, true));
                    hashMap2.put("shopped", new l1.a_2.a_3(0, 1, "shopped", "INTEGER", null, true));
                    hashMap2.put("_id", new l1.a_2.a_3(1, 1, "_id", "INTEGER", null, true));
                    l1.a_2 expectedIngredientsTable = new l1.a_2("ingredients_table", hashMap2, new HashSet(0), new HashSet(0));
                    l1.a_2 foundIngredientsTable = l1.a_2.a(db, "ingredients_table");
                    if (expectedIngredientsTable.equals(foundIngredientsTable)) {
                        // Six columns, matching the instructions_table statement in a.
                        HashMap hashMap3 = new HashMap(6);
                        hashMap3.put("recipe_id", new l1.a_2.a_3(0, 1, "recipe_id", "INTEGER", null, true));
                        hashMap3.put("recipe_name", new l1.a_2.a_3(0, 1, "recipe_name", "TEXT", null, true));
                        hashMap3.put("recipe_type", new l1.a_2.a_3(0, 1, "recipe_type", "TEXT", null, true));
                        hashMap3.put("instruction_section", new l1.a_2.a_3(0, 1, "instruction_section", "TEXT", null, true));
                        hashMap3.put("instruction_name", new l1.a_2.a_3(0, 1, "instruction_name", "TEXT", null, true));
                        hashMap3.put("_id", new l1.a_2.a_3(1, 1, "_id", "INTEGER", null, true));
                        l1.a_2 expectedInstructionsTable = new l1.a_2("instructions_table", hashMap3, new HashSet(0), new HashSet(0));
                        l1.a_2 foundInstructionsTable = l1.a_2.a(db, "instructions_table");
                        if (expectedInstructionsTable.equals(foundInstructionsTable)) {
                            // Four columns, matching the recipe_tag_table statement in a.
                            HashMap hashMap4 = new HashMap(4);
                            hashMap4.put("recipe_id", new l1.a_2.a_3(0, 1, "recipe_id", "INTEGER", null, true));
                            hashMap4.put("recipe_name", new l1.a_2.a_3(0, 1, "recipe_name", "TEXT", null, true));
                            hashMap4.put("tag_name", new l1.a_2.a_3(0, 1, "tag_name", "TEXT", null, true));
                            hashMap4.put("_id", new l1.a_2.a_3(1, 1, "_id", "INTEGER", null, true));
                            l1.a_2 expectedRecipeTagTable = new l1.a_2("recipe_tag_table", hashMap4, new HashSet(0), new HashSet(0));
                            l1.a_2 foundRecipeTagTable = l1.a_2.a(db, "recipe_tag_table");
                            if (expectedRecipeTagTable.equals(foundRecipeTagTable)) {
                                // All four tables match, so the schema is reported valid with no
                                // message.
                                return new r_2.b_2(null, true);
                            }
                            return new r_2.b_2("recipe_tag_table(com.talnolor.vegetarianrecipes.database_files.entity.RecipeTagTable).\n Expected:\n" + expectedRecipeTagTable + "\n Found:\n" + foundRecipeTagTable, false);
                        }
                        return new r_2.b_2("instructions_table(com.talnolor.vegetarianrecipes.database_files.entity.InstructionsTable).\n Expected:\n" + expectedInstructionsTable + "\n Found:\n" + foundInstructionsTable, false);
                    }
                    return new r_2.b_2("ingredients_table(com.talnolor.vegetarianrecipes.database_files.entity.IngredientsTable).\n Expected:\n" + expectedIngredientsTable + "\n Found:\n" + foundIngredientsTable, false);
                }
                return new r_2.b_2("recipe_table(com.talnolor.vegetarianrecipes.database_files.entity.RecipeTable).\n Expected:\n" + expectedRecipeTable + "\n Found:\n" + foundRecipeTable, false);
            }

            @Override // j1.r_2.a_2
            public final void a(o1.c_2 db) {
                db.e("CREATE TABLE IF NOT EXISTS `recipe_table` (`recipe_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `total_time` TEXT NOT NULL, `serve` TEXT NOT NULL, `serving_size` TEXT NOT NULL, `title` TEXT NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `fat` REAL NOT NULL, `protein` REAL NOT NULL, `kcal` REAL NOT NULL, `recent_view` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `time_and_date` TEXT NOT NULL, `notify` INTEGER NOT NULL, `remind_me` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.e("CREATE TABLE IF NOT EXISTS `ingredients_table` (`recipe_id` INTEGER NOT NULL, `recipe_name` TEXT NOT NULL, `recipe_type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `ingredient_section` TEXT NOT NULL, `ingredient_name` TEXT NOT NULL, `checked` INTEGER NOT NULL, `shopped` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.e("CREATE TABLE IF NOT EXISTS `instructions_table` (`recipe_id` INTEGER NOT NULL, `recipe_name` TEXT NOT NULL, `recipe_type` TEXT NOT NULL, `instruction_section` TEXT NOT NULL, `instruction_name` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.e("CREATE TABLE IF NOT EXISTS `recipe_tag_table` (`recipe_id` INTEGER NOT NULL, `recipe_name` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Created together with the entity tables so the identity row below has a table to
                // go into.
                db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash in row 42 must equal the first hash passed to the open helper
                // below. Change it together with the CREATE statements here and the column checks
                // in g.
                db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '354f78adfeafa63cd3a11b85c75a6f43')");
            }
        }, "354f78adfeafa63cd3a11b85c75a6f43", "7b2b0b98c37661ef07e1c7e693e8d803");
        Context context = configuration.a;
        f_2.e(context, "context");
        n1.c_2.b_2 openConfiguration = new n1.c_2.b_2(context, configuration.b, openHelper, false);
        return configuration.c.d(openConfiguration);
    }

    @Override // j1.q
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        // Each of the four DAO interfaces maps to an empty list.
        hashMap.put(RecipeDao.class, Collections.emptyList());
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(RecipeTagDao.class, Collections.emptyList());
        hashMap.put(MealDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // j1.q
    public final j_2 d() {
        // Lists the four entity tables; room_master_table is not among them.
        return new j_2(this, new HashMap(0), new HashMap(0), "recipe_table", "ingredients_table", "instructions_table", "recipe_tag_table");
    }

    @Override // j1.q
    public final List g(LinkedHashMap linkedHashMap) {
        // Returns an empty list whatever map is passed in.
        return Arrays.asList(new k1.a_2[0]);
    }

    @Override // j1.q
    public final Set<Class<Object>> i() {
        // Always returns a new empty set.
        return new HashSet();
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final CategoryDao recipeDao() {
        CategoryDao_Impl dao;
        // Double-checked creation: once the DAO is built, the fast path skips the lock. The
        // re-check under the lock builds only one CategoryDao_Impl when threads race.
        if (this.recipeDao != null) {
            return this.recipeDao;
        }
        synchronized (this) {
            if (this.recipeDao == null) {
                this.recipeDao = new CategoryDao_Impl(this);
            }
            dao = this.recipeDao;
        }
        return dao;
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final RecipeTagDao ingredientDao() {
        RecipeTagDao_Impl dao;
        if (this.ingredientDao != null) {
            return this.ingredientDao;
        }
        synchronized (this) {
            // Same double-checked pattern, giving one RecipeTagDao_Impl per database.
            if (this.ingredientDao == null) {
                this.ingredientDao = new RecipeTagDao_Impl(this);
            }
            dao = this.ingredientDao;
        }
        return dao;
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final RecipeDao instructionDao() {
        RecipeDao_Impl dao;
        if (this.instructionDao != null) {
            return this.instructionDao;
        }
        synchronized (this) {
            // Same double-checked pattern, giving one RecipeDao_Impl per database.
            if (this.instructionDao == null) {
                this.instructionDao = new RecipeDao_Impl(this);
            }
            dao = this.instructionDao;
        }
        return dao;
    }

    @Override // com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase
    public final MealDao reminderDao() {
        n21 dao;
        if (this.reminderDao != null) {
            return this.reminderDao;
        }
        synchronized (this) {
            // Same double-checked pattern, giving one n21 per database.
            if (this.reminderDao == null) {
                this.reminderDao = new n21(this);
            }
            dao = this.reminderDao;
        }
        return dao;
    }
}
