package com.talnolor.vegetarianrecipes.model

import model.Recipe
import pager.PagerRecipe

/** One home section; its title decides which of the lists HomeAdapter shows. */
class RecipeHomeVerticalModel(
    val title: String,
    val pagerRecipes: List<PagerRecipe>?,
    val categories: List<String>?,
    val recentRecipes: List<Recipe>?,
    val recommendedRecipes: List<Recipe>?,
    val tags: List<String>?,
    val recipes: List<Recipe>?
)
