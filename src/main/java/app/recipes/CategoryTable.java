package app.recipes;

/**
 * One row of ingredients_table: an ingredient of a recipe, which is also a shopping list item
 * while inGroceryList (the shopped column) is set.
 */
public final class CategoryTable {
    public int id;
    public int recipeId;
    public String recipeName;
    public String recipeType;
    public String image;
    public String section;
    public String text;
    public boolean checked;
    public boolean inGroceryList;
}
