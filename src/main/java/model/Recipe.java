package model;

/**
 * One row of recipe_table. A recipe also carries its reminder: title, time_and_date ("0" when
 * none is set), notify (reminderType, 1 once a reminder is saved) and remind_me (the switch).
 */
public final class Recipe {
    public int id;
    public int recipeId;
    public String name;
    public String type;
    public String imageUrl;
    public String totalTime;
    public String totalServing;
    public String servingSize;
    public String title;
    public double carbs;
    public double fiber;
    public double fat;
    public double protein;
    public double calories;
    public int lastViewedTime;
    public int favorite;
    public String reminderDate;
    public int reminderType;
    public boolean remindMe;
}
