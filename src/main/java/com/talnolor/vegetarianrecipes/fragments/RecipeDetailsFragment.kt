/*
 * Shows one recipe as a vertical list of sections and routes every click from the section adapters
 * to navigation or to storage. onCreateView reads the recipe id from the fragment arguments and
 * loads the recipe. It then loads the related recipes, ingredients, instructions, tags and
 * same-type recipes, waiting on each background task in turn. It wraps them into one section model
 * per label and hands these to RecyclerViewHelper, which splits them into a shown list and a paged
 * remainder. The same pass stamps the view time, counts screen entries in shared preferences,
 * starts loading an interstitial ad and registers a back handler. The click callbacks toggle
 * favorite or grocery flags and save them through the view model or repository, or navigate to
 * other screens.
 */
package com.talnolor.vegetarianrecipes.fragments

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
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
import app.details.ui.HorizontalRecipeAdapter
import app.details.ui.IngredientAdapter
import app.details.ui.MoreButtonListener
import app.details.ui.RecentRecipeAdapter
import app.details.ui.RecipeDetailsAdapter
import app.details.ui.TagsAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.talnolor.vegetarianrecipes.R
import com.talnolor.vegetarianrecipes.activity.MainActivity
import app.recipes.CategoryTable
import model.Recipe
import helpers.RecyclerViewHelper
import model.RecipeDetailsVerticalModel
import app.listeners.NavigateActionClickListener
import app.listeners.RecipeDetailsBackCallback
import navigation.RecipeDetailsFragmentArgs
import app.listeners.RecipeDetailsToResultAction
import app.recipes.RecipeRepository
import utils.DateUtils
import viewmodels.RecipeDetailsViewModel
import java.util.Calendar

class RecipeDetailsFragment : Fragment(), IngredientAdapter.IngredientClickListener,
    TagsAdapter.TagsClickListener, MoreButtonListener,
    HorizontalRecipeAdapter.HorizontalRecipeClickListener, RecipeDetailsAdapter.AdapterListener,
    RecentRecipeAdapter.RecentRecipeClickListener {
    /**
     * Starts null and stays null until the load callback in loadInterstitialAd succeeds; a failed
     * load sets it back to null. It is a public Java field, and this class only writes it.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Built in onCreateView and bound to displayedItems, so later changes to that list are what
     * the adapter shows.
     */
    private var recipeDetailsAdapter: RecipeDetailsAdapter? = null
    /**
     * Backing list of the adapter: the sections currently shown.
     */
    private val displayedItems = ArrayList<Any>()
    /**
     * All section models for the current recipe; cleared before each rebuild so sections never
     * repeat.
     */
    private val detailItems = ArrayList<Any>()
    /**
     * Sections held back by RecyclerViewHelper for later pages.
     */
    private val pagedItems = ArrayList<Any>()
    private lateinit var detailsViewModel: RecipeDetailsViewModel
    /**
     * Holds the "EntryCount" value from the "MyPref" preferences after this screen's increment.
     */
    @JvmField var entryCount: Int? = 0
    /**
     * False until the first onResume. Its value at the time onCreateView runs is what
     * setUpPagination receives.
     */
    private var hasResumed: Boolean = false

    /**
     * The !! throws if the adapter passes a null type. Otherwise the type string becomes the
     * argument of the result navigation.
     */
    override fun onRecipeTypeClick(item: String?) {
        NavHostFragment.findNavController(this)
            .navigate(RecipeDetailsToResultAction(item!!))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val recipeDetailsView = inflater.inflate(R.layout.recipe_details_activity_content_layout, container, false)
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.show()
        setHasOptionsMenu(true)
        val bottomNavigationView: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)
        bottomNavigationView?.visibility = View.GONE
        // Scoped to this fragment, so the same view model survives while the fragment stays on the
        // back stack.
        detailsViewModel = ViewModelProvider(this).get(RecipeDetailsViewModel::class.java)
        val args = RecipeDetailsFragmentArgs.fromBundle(requireArguments())
        // Parses the same arguments a second time. Only its comeFromNotification flag is used, by
        // the back callback below.
        val backArgs = RecipeDetailsFragmentArgs.fromBundle(requireArguments())
        val detailsRecyclerView: RecyclerView = recipeDetailsView.findViewById(R.id.detailsRecyclerView)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        detailsRecyclerView.layoutManager = layoutManager
        val recipeId = args.recipeID
        // A null repository or an unknown id gives null here. The !! on the type further down then
        // throws.
        val recipeDetails: Recipe? = detailsViewModel.repository?.getRecipeById(recipeId)
        loadInterstitialAd()
        // Stamps the view time. The timestamp string's digits are parsed as a Long and narrowed to
        // Int before being stored on the recipe.
        if (recipeDetails != null) {
            val calendar = Calendar.getInstance()
            val formattedDate = DateUtils.timeAndDateFormatWithSecond.format(calendar.time)
            recipeDetails.lastViewedTime = formattedDate.toLong().toInt()
        }
        // Persists the stamp; it is called even when recipeDetails is null.
        detailsViewModel.updateRecipe(recipeDetails)
        // One section per label, seven in all, in display order. The last label is the recipe's
        // own type.
        val recipeDetailsList = listOf(
            "ImageView", "Nutrition", "Ingredients", "Similar Ingredients", "Instructions", "# Tags",
            recipeDetails?.type!!
        )
        val recipeList = ArrayList<Recipe>()
        val recipeTags = detailsViewModel.getTagsByRecipeId(recipeId)?.toTypedArray()!!
        val recipeIds = detailsViewModel.repository?.let {
            // Each execute().get() blocks the calling thread until its background task returns.
            // The ids it returns are resolved one by one below.
            RecipeRepository.GetRecipeIdAsync(it.recipeTagDao!!, recipeId).execute().get() as List<Int>
        }!!
        // Any id whose recipe cannot be found throws through the !!.
        recipeIds.forEach { recipeList.add(detailsViewModel.repository?.getRecipeById(it)!!) }
        val ingredientList = detailsViewModel.repository?.let {
            RecipeRepository.GetRecipeCategoryAsync(it.categoryDao!!, recipeId).execute().get() as List<CategoryTable>
        }!!
        val instructionsList = detailsViewModel.repository?.let {
            RecipeRepository.GetInstructionsByRecipeID(it.recipeDao!!, recipeId).execute().get()
        }!!
        val uniquesIng = detailsViewModel.getTagsByRecipeId(recipeId)!!
        // Recipes sharing this recipe's type, used by the similar-recipes section.
        val similarIngList = detailsViewModel.repository?.getRecipesByType(recipeDetails!!.type)!!
        detailItems.clear()
        // Every model gets the same data and differs only by its label. The adapter picks what to
        // draw from that label.
        recipeDetailsList.forEach { detail ->
            detailItems.add(RecipeDetailsVerticalModel(detail, recipeDetails, ingredientList, recipeList, instructionsList, uniquesIng, similarIngList))

        }
        // This fragment is passed once for each listener role the adapter takes, so all section
        // clicks land in the overrides below.
        recipeDetailsAdapter = RecipeDetailsAdapter(requireContext(), displayedItems, this, this, this, this, this, this)
        // Splits detailItems into displayedItems and pagedItems using the arguments 4 and 0. The
        // adapter already wraps displayedItems, so it sees the result.
        RecyclerViewHelper.fillList(detailItems, displayedItems, pagedItems, 4, 0)
        detailsRecyclerView.adapter = recipeDetailsAdapter
        // Receives hasResumed as it is now. That is false on a fresh fragment because onResume has
        // not run yet.
        RecyclerViewHelper.setUpPagination(context!!, hasResumed, pagedItems, 0, displayedItems, recipeDetailsAdapter!!)
        val sharedPref: SharedPreferences? = context!!.getSharedPreferences(
            "MyPref", Context.MODE_PRIVATE
        )
        entryCount = sharedPref?.getInt("EntryCount", 0)
        val editor = sharedPref?.edit()
        // Read, add one, write back. For example, a stored 3 becomes 4, and 4 is both kept in
        // entryCount and saved.
        entryCount = entryCount!! + 1
        Log.d(TAG, "dialogView: $entryCount")
        editor?.putInt("EntryCount", entryCount!!)
        // apply writes asynchronously, so the call returns before the value is on disk.
        editor?.apply()
        // Tied to viewLifecycleOwner so the callback is removed when this view is destroyed. It is
        // told whether the screen was opened from a notification.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            RecipeDetailsBackCallback(backArgs.comeFromNotification, this)
        )

        return recipeDetailsView
    }

    override fun onResume() {
        super.onResume()
        hasResumed = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_menu, menu)
    }

    /**
     * Returns false even after handling home or search, so the item is not reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
            R.id.search -> {
                NavHostFragment.findNavController(this).navigate(
                    ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_searchFragment))
            }
        }
        return false
    }

    /**
     * Flips the ingredient's grocery flag, shows a snackbar whose action opens the shopping
     * screen, and then saves the row. The save task is started but not waited on.
     */
    override fun onIngredientClick(categoryTable: CategoryTable) {
        val snackText: String
        if (categoryTable.inGroceryList) {
            snackText = "Remove From Grocery List"
            categoryTable.inGroceryList = false
            showSnackbarWithAction(
                snackText, ActionOnlyNavDirections(
                    R.id.action_recipeDetailsFragment_to_shoppingFragment
                )
            )
        } else {
            snackText = "Added To Grocery List"
            categoryTable.inGroceryList = true
            showSnackbarWithAction(
                snackText, ActionOnlyNavDirections(
                    R.id.action_recipeDetailsFragment_to_shoppingFragment
                )
            )
        }
        detailsViewModel.repository?.let {
            RecipeRepository.SaveMealAsync(it.categoryDao!!).execute(categoryTable)
        }
    }

    /**
     * The tag travels in the bundle under "tagName" rather than through generated arguments.
     */
    override fun onTagClick(tagName: String) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_recipeDetailsFragment_to_tagResultFragment,
            Bundle().apply { putString("tagName", tagName) },
            null
        )
    }

    override fun onAllTagsClick() {
        NavHostFragment.findNavController(this).navigate(
            ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_tagsResultFragment),
        )
    }

    override fun onHomeClick() {
        NavHostFragment.findNavController(this)
            .navigate(ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_firstFragment))
    }

    /**
     * Opens the reminder editor with this recipe's id under "recipeID".
     */
    override fun onRemindMeClick(recipe: Recipe) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_recipeDetailsFragment_to_createEditReminderFragment,
            Bundle().apply {
                putInt("recipeID", recipe.id)
            },
            null

        )
    }

    /**
     * Toggles between favorite values 0 and 1 and swaps the button icon to match. Any other value
     * returns early, with no snackbar and no save.
     */
    override fun onFavoriteClick(recipe: Recipe, saveBtn: FloatingActionButton) {
        val snackText: String
        when (recipe.favorite) {
            0 -> {
                snackText = "Added In Favorite List"
                recipe.favorite = 1
                saveBtn.setImageResource( R.drawable.ic_favorite_red)
                showSnackbarWithAction(
                    snackText, ActionOnlyNavDirections(
                        R.id.action_recipeDetailsFragment_to_favoriteFragment
                    )
                )
            }
            1 -> {
                snackText = "Removed From Favorite List"
                recipe.favorite = 0
                saveBtn.setImageResource( R.drawable.ic_favorite)
                showSnackbarWithAction(
                    snackText, ActionOnlyNavDirections(
                        R.id.action_recipeDetailsFragment_to_favoriteFragment
                    )
                )
            }
            else -> return
        }
        detailsViewModel.updateRecipe(recipe)
    }

    /**
     * Builds a plain-text summary of the recipe. The chooser is titled with the recipe's type and
     * the extra subject is its name.
     */
    override fun onShareClick(recipe: Recipe) {
        val nameRecipe = recipe.type
        val shareIntent = Intent(Intent.ACTION_SEND)
        val recipeShare = "Recipe Name: ${recipe.name}" +
                "\nReady In: ${recipe.totalTime}" +
                "\nTotal Serving: ${recipe.totalServing}" +
                "\nServing Size: ${recipe.servingSize}" +
                "\nCalories Per Serving: ${recipe.calories}" + "Kcal" +
                "\n\n\n\nGet full Recipes From Here\n\n" +
                "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, recipe.name)
        shareIntent.putExtra(Intent.EXTRA_TEXT, recipeShare)
        startActivity(Intent.createChooser(shareIntent, nameRecipe))
    }

    override fun onViewAllClick() {
        NavHostFragment.findNavController(this)
            .navigate(ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_secondFragment))
    }



    override fun onMoreButtonClick() {
        throw NotImplementedError()
    }

    /**
     * Navigates to a new instance of this same screen with another recipe id. comeFromNotification
     * is false, so its back handler treats it as opened from inside the app.
     */
    override fun onRecipeClick(recipeDetails: Recipe) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_recipeDetailsFragment_self,
            Bundle().apply {
                putInt("recipeID", recipeDetails.id)
                putBoolean("comeFromNotification",false)
            },
            null)
    }

    override fun onRecentRecipesUpdated() {
    }

    /**
     * Same self-navigation as onRecipeClick. A null model throws at the !!.
     */
    override fun onHorizontalRecipeClick(model: Recipe?) {
        NavHostFragment.findNavController(this)
            .navigate(
                R.id.action_recipeDetailsFragment_self,
                Bundle().apply {
                    putInt("recipeID", model!!.id)
                    putBoolean("comeFromNotification",false)
                },
                null
            )
    }
    /**
     * Loading is asynchronous, so interstitialAd is filled only later by the callback. context!!
     * requires the fragment to be attached when this runs.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context!!, context!!.resources.getString(R.string.admob_interstitial_ads), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.message)
                interstitialAd = null
            }

            override fun onAdLoaded(loadedAd: InterstitialAd) {
                val ad = loadedAd
                Log.d(TAG, "Ad was loaded.")
                interstitialAd = ad
            }
        })
    }

    // Shows a snackbar whose "View" action navigates to the given destination
    private fun showSnackbarWithAction(snackText:String,navigateAction: ActionOnlyNavDirections) {
        // requireView throws if called when the fragment has no view. Clicks only arrive while the
        // view exists.
        val snackBar = Snackbar.make(requireView(), snackText, Snackbar.LENGTH_SHORT)
        val clickListener = NavigateActionClickListener(this, navigateAction)
        snackBar.setAction("View", clickListener)
        snackBar.show()
    }


}
