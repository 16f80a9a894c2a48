package model;

/** One step of a recipe, a row of instructions_table. */
public final class Instruction {
    public int id;
    public int recipeId;
    public String recipeName;
    public String recipeType;
    public String section;
    public String text;
}
