package model;

import java.util.List;

import app.recipes.CategoryTable;

/** One section of a recipe's details; every section carries the same data under its own title. */
public final class RecipeDetailsVerticalModel {
    public final String title;
    public final Recipe recipe;
    public final List<CategoryTable> ingredients;
    /** The recipes that share a tag with this one. */
    public final List<Recipe> moreRecipes;
    public final List<Instruction> instructions;
    public final List<String> tags;
    /** The recipes of the same type. */
    public final List<Recipe> similarRecipes;

    public RecipeDetailsVerticalModel(String title, Recipe recipe, List<CategoryTable> ingredients, List<Recipe> moreRecipes,
                                      List<Instruction> instructions, List<String> tags, List<Recipe> similarRecipes) {
        this.title = title;
        this.recipe = recipe;
        this.ingredients = ingredients;
        this.moreRecipes = moreRecipes;
        this.instructions = instructions;
        this.tags = tags;
        this.similarRecipes = similarRecipes;
    }
}
