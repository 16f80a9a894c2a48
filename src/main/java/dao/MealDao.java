package dao;

import java.util.List;

/** The tag names ("meals") of recipe_tag_table. */
public interface MealDao {
    List<String> getMealList();

    List<String> getAllMeals();

    /** The tags of one recipe. */
    List<String> getMeal(int recipeId);
}
