/*
 * Lists every recipe of the type named by the "recipeType" argument, ten-column free, as a paged
 * vertical list and sets that type as the toolbar title. onCreateView checks the argument by hand,
 * throwing if it is missing or null. It then loads the matching recipes from the repository and
 * lets RecyclerViewHelper split them between the shown list and a paged remainder. A recipe click
 * opens the details screen. A favorite click flips the recipe's flag, updates the button icon,
 * shows a snackbar and saves the recipe back through the repository.
 */
package com.talnolor.vegetarianrecipes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.details.ui.RecipeAdapter
import model.Recipe
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.talnolor.vegetarianrecipes.activity.MainActivity
import com.talnolor.vegetarianrecipes.R
import helpers.RecyclerViewHelper
import navigation.ResultFragmentArgs
import viewmodels.ResultViewModel

class ResultFragment : Fragment(), RecipeAdapter.RecipeClickListener {
    private var viewModel: ResultViewModel? = null
    /**
     * Set in onResume. The false value it holds during the first onCreateView is what pagination
     * receives.
     */
    private var hasResumed: Boolean = false
    /**
     * Backing list of the adapter.
     */
    private val displayedRecipes = ArrayList<Any>()
    /**
     * Recipes held back for later pages.
     */
    private val pagedRecipes = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val resultView = inflater.inflate(R.layout.fragment_result, container, false)
        val bottomNavigationView: BottomNavigationView? = activity?.findViewById(
            R.id.bottomNavigationView)
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.show()
        setHasOptionsMenu(true)
        val argumentsBundle = requireArguments()
        // The class loader is set before the bundle is read, as generated navigation args do.
        argumentsBundle.classLoader = ResultFragmentArgs::class.java.classLoader
        // A missing key and a null value are each rejected with their own
        // IllegalArgumentException.
        if (!argumentsBundle.containsKey("recipeType")) {
            throw IllegalArgumentException("Required argument \"recipeType\" is missing and does not have an android:defaultValue")
        }
        val recipeType = argumentsBundle.getString("recipeType")
            ?: throw IllegalArgumentException("Argument \"recipeType\" is marked as non-null but was passed a null value.")
        (activity as MainActivity).supportActionBar?.title = recipeType
        bottomNavigationView?.visibility = View.GONE
        viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        val resultRecyclerView: RecyclerView = resultView.findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        resultRecyclerView.layoutManager = layoutManager
        // Item changes are not expected to resize the RecyclerView itself, so layout can skip
        // remeasuring it.
        resultRecyclerView.setHasFixedSize(true)
        val adapter = RecipeAdapter(context!!, displayedRecipes, this)
        val recipes = ArrayList<Any>()
        // Throws through the !! if the view model has no repository.
        recipes.addAll(viewModel?.repository?.getRecipesByType(recipeType)!!)
        // Splits the recipes into the shown and paged lists using the arguments 8 and 0.
        RecyclerViewHelper.fillList(recipes, displayedRecipes, pagedRecipes, 8, 0)
        resultRecyclerView.adapter = adapter
        RecyclerViewHelper.setUpPagination(context!!, hasResumed, pagedRecipes, 0, displayedRecipes, adapter)
        return resultView
    }

    override fun onResume() {
        super.onResume()
        hasResumed = true
    }


    /**
     * Only favorite values 0 and 1 change the flag and icon. With any other value neither branch
     * runs, yet the unchanged recipe is still saved below.
     */
    override fun onFavoriteClick(recipe: Recipe, saveBtn: FloatingActionButton) {
        val snackText: String
        when (recipe.favorite) {
            0 -> {
                snackText = "Added In Favorite List"
                recipe.favorite = 1
                saveBtn.setImageResource( R.drawable.ic_favorite_red)
                showSnack(snackText)
            }
            1 -> {
                snackText = "Removed From Favorite List"
                recipe.favorite = 0
                saveBtn.setImageResource( R.drawable.ic_favorite)
                showSnack(snackText)
            }
        }
        // Saves through insertRecipe rather than an update call.
        viewModel?.repository?.insertRecipe(recipe)
    }

    /**
     * Opens the details screen with the recipe id and comeFromNotification set to false.
     */
    override fun onRecipeClick(recipeDetails: Recipe) {

        NavHostFragment.findNavController(this@ResultFragment).navigate(
            R.id.action_resultFragment_to_recipeDetailsFragment,
            Bundle().apply {
                putInt("recipeID", recipeDetails.id)
                putBoolean("comeFromNotification",false)
            },
            null
        )
    }

    /**
     * Home goes back through the activity, and the method still returns false for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
        }
        return false
    }

    /**
     * A short snackbar with no action.
     */
    private fun showSnack(snackText:String) {
        val snackBar = Snackbar.make(
            requireView(), snackText, Snackbar.LENGTH_SHORT
        )
        snackBar.show()

    }

}
