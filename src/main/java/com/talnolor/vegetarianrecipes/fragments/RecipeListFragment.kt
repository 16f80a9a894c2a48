/*
 * Builds a paged recipe list for one tag or one top list, and routes its taps through the Fragment
 * extensions below. onCreateView picks the source from the arguments and loads it before returning
 * the view. It builds the adapter on displayedRecipes, then hands the loaded list and both lists
 * to RecyclerViewHelper. SearchFragment reuses toggleFavorite, openRecipeDetails and goBackOnUp.
 */
package com.talnolor.vegetarianrecipes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.details.ui.RecipeAdapter
import app.recipes.RecipeRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.talnolor.vegetarianrecipes.R
import com.talnolor.vegetarianrecipes.activity.MainActivity
import helpers.RecyclerViewHelper
import model.Recipe
import viewmodels.ResultViewModel

/**
 * Lists the recipes that carry the "tagName" argument or, without one, the top list named by
 * "toolbarTitle", titled with that name.
 */
class RecipeListFragment : Fragment(), RecipeAdapter.RecipeClickListener {
    /**
     * Set in onCreateView. The favorite callback reads it, so a click must not arrive before that.
     */
    private lateinit var repository: RecipeRepository
    /**
     * The adapter and RecyclerViewHelper are given this same list object. It is val and never
     * replaced, so both work on one list.
     */
    private val displayedRecipes = ArrayList<Any>()
    private val pagedRecipes = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_result, container, false)
        setHasOptionsMenu(true)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = View.GONE
        // ViewModelProvider(this) scopes ResultViewModel to this fragment rather than the
        // activity.
        repository = ViewModelProvider(this).get(ResultViewModel::class.java).repository
        val tagName = requireArguments().getString("tagName")
        // A tag wins when both arguments are present. Without a tag, a missing toolbarTitle throws
        // at the !! operator.
        val title = tagName ?: requireArguments().getString("toolbarTitle")!!
        (activity as MainActivity).supportActionBar?.title = title
        @Suppress("UNCHECKED_CAST")
        val recipes = if (tagName != null) {
            // get() waits for the tag query's result before the view is built. The cast is
            // unchecked, so a wrong element type surfaces only when an item is used.
            RecipeRepository.GetRecipesByTagAsync(repository.recipeDao, tagName).execute().get() as List<Recipe>
        } else {
            repository.getTopRecipes(title)
        }
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = RecipeAdapter(requireContext(), displayedRecipes, this)
        RecyclerViewHelper.fillList(recipes, displayedRecipes, pagedRecipes, 8, 0)
        recyclerView.adapter = adapter
        RecyclerViewHelper.setUpPagination(requireContext(), false, pagedRecipes, 0, displayedRecipes, adapter)
        return view
    }

    override fun onFavoriteClick(recipe: Recipe, favoriteButton: FloatingActionButton) =
        toggleFavorite(recipe, favoriteButton, repository)

    override fun onRecipeClick(recipe: Recipe) = openRecipeDetails(recipe)

    override fun onOptionsItemSelected(item: MenuItem): Boolean = goBackOnUp(item)
}

/** Flips a recipe's favorite state, saves it and says so. */
fun Fragment.toggleFavorite(recipe: Recipe, favoriteButton: FloatingActionButton, repository: RecipeRepository) {
    // Only 0 counts as not favorite. Example: 0 becomes 1 and shows the red icon, while 1 or 2
    // becomes 0.
    val added = recipe.favorite == 0
    recipe.favorite = if (added) 1 else 0
    favoriteButton.setImageResource(if (added) R.drawable.ic_favorite_red else R.drawable.ic_favorite)
    repository.insertRecipe(recipe)
    val text = if (added) "Added In Favorite List" else "Removed From Favorite List"
    // requireView throws if the fragment has no view. Taps arrive while the view exists.
    Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
}

fun Fragment.openRecipeDetails(recipe: Recipe) {
    // recipeID is the same key DailyAlarmReceiver puts in its deep link. comeFromNotification is
    // false here but true there.
    NavHostFragment.findNavController(this).navigate(
        R.id.recipeDetailsFragment,
        bundleOf("recipeID" to recipe.id, "comeFromNotification" to false)
    )
}

/** The toolbar's Up arrow goes back, as on the other inner screens. */
fun Fragment.goBackOnUp(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
        requireActivity().onBackPressed()
    }
    // Always returns false, even after handling Up, so the event is never reported as consumed.
    return false
}
