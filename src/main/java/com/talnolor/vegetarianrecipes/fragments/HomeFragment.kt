/*
 * Builds the home screen as one vertical list of sections: a pager of top-recipe lists, recent
 * views, recommended, tags, categories, and one section per recipe type. onCreateView loads every
 * data set synchronously through repository tasks blocked with get(), packs them into a section
 * model per title, then lets RecyclerViewHelper flatten and paginate the sections into items for
 * HomeAdapter. The adapter reports clicks through the six listener interfaces this fragment
 * implements, and each handler navigates to another destination, passing its arguments in a
 * Bundle. The resumed flag is set in onDestroy and read when pagination is set up.
 */
package com.talnolor.vegetarianrecipes.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.details.ui.CategoriesAdapter.CategoryClickListener
import app.details.ui.HomeAdapter
import app.details.ui.HorizontalRecipeAdapter.HorizontalRecipeClickListener
import app.details.ui.MoreButtonListener
import app.details.ui.RecentRecipeAdapter.RecentRecipeClickListener
import app.details.ui.TagsAdapter.TagsClickListener
import app.listeners.ExitDialogBackCallback
import app.listeners.FirstFragmentToResultAction
import app.recipes.RecipeRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnolor.vegetarianrecipes.R
import com.talnolor.vegetarianrecipes.activity.MainActivity
import helpers.RecyclerViewHelper
import model.Recipe
import com.talnolor.vegetarianrecipes.model.RecipeHomeVerticalModel as HomeSectionModel
import viewmodels.RecipesViewModel
import pager.PagerRecipe
import com.talnolor.vegetarianrecipes.ui.pager.RecipePagerAdapter.PagerClickListener
import java.util.ArrayList
import java.util.LinkedHashMap

class HomeFragment : Fragment(), HorizontalRecipeClickListener, MoreButtonListener,
    TagsClickListener, PagerClickListener,
    RecentRecipeClickListener, CategoryClickListener {
    var viewModel: RecipesViewModel? = null
    var adapter: HomeAdapter? = null
    var resumed = false
    val itemMap: MutableMap<Int, Any> = LinkedHashMap()

    /**
     * sections is cleared and rebuilt on every onCreateView; items is the list the adapter is
     * constructed with.
     */
    val sections: ArrayList<HomeSectionModel>? = ArrayList()
    val items: ArrayList<Any>? = ArrayList()
    val selectedItems = ArrayList<Any>()

    /**
     * This list and viewPagerSortedString run in parallel, both with six entries, and index i
     * pairs a title with its sort key; "protein" appears twice, so only the title tells high
     * protein from low protein apart.
     */
    val viewPagerTitle: ArrayList<String> = arrayListOf(
        "20 Low Calorie Recipes",
        "20 Low CARB Recipes",
        "20 High PROTEIN Recipes",
        "20 High FIBER Recipes",
        "20 Low FAT Recipes",
        "20 Low PROTEIN Recipes"
    )

    val viewPagerSortedString: ArrayList<String> = arrayListOf(
        "calorie",
        "carbs",
        "protein",
        "fiber",
        "fat",
        "protein"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_first, container, false)
        setHasOptionsMenu(true)

        val mainActivity = activity as MainActivity
        val actionBar = mainActivity.supportActionBar

        actionBar?.hide()

        viewModel = ViewModelProvider(this).get(RecipesViewModel::class.java)

        val bottomNavigationView: BottomNavigationView? =
            activity?.findViewById(R.id.bottomNavigationView)
        bottomNavigationView?.visibility = View.VISIBLE

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        recyclerView.setHasFixedSize(true)

        // These five fixed titles come first and the recipe types are appended after them, so with
        // 3 types there are 8 section titles in that order.
        val titles = arrayListOf(
            "ViewPager",
            "Recent views",
            "Recommended",
            "# Tags",
            "Categories"
        )

        val fixedItems = ArrayList<String>()
        val tags = ArrayList<Any>()
        val mealsList = ArrayList<Any>()

        fixedItems.clear()
        fixedItems.addAll(titles)

        // The !! throws if getRecipeTypes returns null, because every section title must come from
        // this list.
        val categories = viewModel?.getRecipeTypes()
        fixedItems.addAll(categories!!)

        // Without a repository the expression yields null and the !! throws a
        // NullPointerException, so this screen needs a repository to be built.
        val fullRecipesList: List<Recipe> =
            (if (viewModel != null && viewModel?.repository != null) RecipeRepository.GetLatestRecipesAsync(
                viewModel?.repository!!.recipeDao!!
            ).execute().get() as MutableList<Recipe>?
            else null)!!
        // The same recipe-type list is passed as the tags of every section.
        val mTags = viewModel?.getRecipeTypes()!!
        // The list is cut below to a tail, and subList throws unless its start lies in 0..size.
        // With 40 favorites the start is 25; with 10 it is clamped to 0.
        var favoritesList: MutableList<Recipe> =
            (if (viewModel != null && viewModel?.repository != null) RecipeRepository.GetFavoritesAsync(
                viewModel?.repository!!.recipeDao!!
            ).execute().get() as MutableList<Recipe>?
            else null)!!
        // Keep the tail of the favorites list from the computed start index
        favoritesList = favoritesList.subList(
            (favoritesList.size - 15).coerceAtLeast(0),
            favoritesList.size
        )

        // Meal names are loaded the same blocking way and share the same non-null requirement.
        val mealsNameList: MutableList<String> =
            (if (viewModel != null && viewModel?.repository != null) RecipeRepository.GetMealListAsync(
                viewModel?.repository!!.mealDao!!
            ).execute().get() as MutableList<String>?
            else null)!!
        sections?.clear()


        // Every entry gets its own section, each carrying a freshly built pager list
        for (item in fixedItems) {
            if (sections != null) {
                val pagerRecipeList: ArrayList<PagerRecipe> = ArrayList()
                pagerRecipeList.clear()

                // Logs every pair with the sort key as the log tag; this runs again for each
                // section.
                for (i in viewPagerTitle.indices) {
                    Log.i(
                        viewPagerSortedString[i],
                        viewPagerTitle[i]
                    )
                }

                // getTopRecipes is queried by title, not by sort key, and the pager list is
                // rebuilt for every section, so 8 sections mean 48 queries.
                for (i in viewPagerTitle.indices) {
                    val recipeList: List<Recipe>? =
                        viewModel?.repository?.getTopRecipes(viewPagerTitle[i])
                    // The first recipe's image stands for the whole list; an empty or null result
                    // throws here.
                    pagerRecipeList.add(
                        PagerRecipe(
                            recipeList!![0].imageUrl, viewPagerSortedString[i], viewPagerTitle[i]
                        )
                    )
                }

                // Each section also gets the recipes whose type equals its own title, fixed titles
                // included, and the !! throws if that query returns null.
                sections.add(
                    HomeSectionModel(
                        item,
                        pagerRecipeList,
                        mTags,
                        fullRecipesList,
                        favoritesList,
                        mealsNameList,
                        viewModel?.repository?.getRecipesByType(item)!!
                    )
                )
            }
        }


        // This fragment fills all six listener slots, so every click kind from the adapter lands
        // in a method below.
        adapter =
            HomeAdapter(
                requireContext(),
                items!!,
                this,
                this,
                this,
                this,
                this,
                this
            )
        // fillList is given the same items instance the adapter was constructed with, together
        // with sections and selectedItems.
        RecyclerViewHelper.fillList(
            sections,
            items,
            selectedItems,
            8,
            2
        )
        recyclerView.adapter = adapter
        // resumed is false until onDestroy() has run on this instance.
        RecyclerViewHelper.setUpPagination(
            requireContext(),
            resumed,
            selectedItems,
            0,
            items,
            adapter!!
        )

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view never stacks a second back handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitDialogBackCallback(this, inflater))


        return view
    }

    override fun onDestroy() {
        resumed = true
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemMap.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu)
    }

    /**
     * Only the search item is consumed; every other item returns false so the system or the
     * activity can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {

                val action =
                    ActionOnlyNavDirections(R.id.action_firstFragment_to_searchFragment)
                NavHostFragment.findNavController(this).navigate(action)

                return true
            }
        }
        return false
    }

    override fun onTagClick(tagName: String?) {
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        bundle.putString("tagName", tagName)
        navController.navigate(R.id.action_firstFragment_to_tagResultFragment, bundle, null)
    }

    /**
     * Opens recipe details with the recipe's id and comeFromNotification set to false, exactly as
     * onHorizontalRecipeClick does.
     */
    override fun onRecipeClick(recipe: Recipe) {
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        bundle.putInt("recipeID", recipe.id)
        bundle.putBoolean("comeFromNotification", false)
        navController.navigate(
            R.id.action_firstFragment_to_recipeDetailsFragment,
            bundle,
            null
        )
    }

    /**
     * Navigates with no arguments.
     */
    override fun openTagsResults() {
        val action =
            ActionOnlyNavDirections(R.id.action_firstFragment_to_tagsResultFragment)
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * The category's type string is passed under "recipeType" to the result destination.
     */
    override fun onCategoryClick(recipeType: String?) {
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        bundle.putString("recipeType", recipeType)
        navController.navigate(R.id.action_firstFragment_to_resultFragment, bundle, null)
    }

    /**
     * A null query throws at the !! before any navigation happens.
     */
    override fun openSearchQuery(search: String?) {

        val navController = NavHostFragment.findNavController(this)
        val action =
            FirstFragmentToResultAction(
                search!!
            )
        navController.navigate(action)

    }

    override fun onHorizontalRecipeClick(recipe: Recipe) {
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        bundle.putInt("recipeID", recipe.id)
        bundle.putBoolean("comeFromNotification", false)
        navController.navigate(
            R.id.action_firstFragment_to_recipeDetailsFragment,
            bundle,
            null
        )
    }

    /**
     * Navigation errors are caught and printed instead of thrown; NavController throws when the
     * action isn't reachable from the current destination, for example after a quick double tap
     * has already left this screen.
     */
    override fun openTopRecipes(recipe: PagerRecipe) {

        try {
            val navController = NavHostFragment.findNavController(this)
            val bundle = Bundle()
            // The pager's sort key and title travel together, so the destination receives both
            // halves of the pair built in onCreateView.
            bundle.putString("sortedName", recipe.sortedName)
            bundle.putString("toolbarTitle", recipe.toolbarTitle)
            navController.navigate(
                R.id.action_homeFragment_to_topRecipesFragment,
                bundle,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun openSearch() {
        val action = ActionOnlyNavDirections(
            R.id.action_firstFragment_to_searchFragment
        )
        NavHostFragment.findNavController(this).navigate(action)
    }

    override fun onAllTagsClick() {}

    companion object {
        const val ZERO_INDEX = 0
    }
}
