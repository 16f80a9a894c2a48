/*
 * Lists all recipes for searching and reuses RecipeListFragment's extensions for the favorite,
 * open and Up actions. The adapter starts empty. The recipe LiveData is observed for the view's
 * lifetime and feeds a SearchResultsObserver, which gets the adapter, this fragment and the
 * SearchView.
 */
package com.talnolor.vegetarianrecipes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.details.ui.SearchAdapter
import app.listeners.SearchResultsObserver
import app.recipes.RecipeRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talnolor.vegetarianrecipes.R
import model.Recipe
import viewmodels.ResultViewModel

/** Searches all recipes by name as the query is typed; an empty query shows them all. */
class SearchFragment : Fragment(), SearchAdapter.SearchClickListener {
    /**
     * Set in onCreateView. The favorite callback reads it, so a click must not reach it earlier.
     */
    private lateinit var repository: RecipeRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        setHasOptionsMenu(true)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = View.GONE
        repository = ViewModelProvider(this).get(ResultViewModel::class.java).repository
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = SearchAdapter(requireContext(), this)
        recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A
        // recreated view registers its own observer instead of stacking onto the old one.
        repository.recipeDao.primeRecipes()
            .observe(viewLifecycleOwner, SearchResultsObserver(adapter, this, view.findViewById(R.id.searchView)))
        return view
    }

    override fun onFavoriteClick(recipeTable: Recipe, fab: FloatingActionButton) =
        toggleFavorite(recipeTable, fab, repository)

    override fun onRecipeClick(recipeTable: Recipe) = openRecipeDetails(recipeTable)

    /**
     * Up goes back through goBackOnUp, which always returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = goBackOnUp(item)
}
