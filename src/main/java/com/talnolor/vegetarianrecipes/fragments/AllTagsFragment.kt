/*
 * Shows the meal names from the repository as tags in a wrapping, evenly spaced flexbox list, with
 * a banner ad below, and opens a tag's results when one is tapped. onCreateView sets the action
 * bar title, hides the bottom navigation, reads the names synchronously and hands them to
 * TagsAdapter, whose click callbacks come back to this fragment. The banner follows the fragment's
 * lifecycle: it is paused in onPause, resumed in onResume and destroyed in onDestroy or when a new
 * view replaces it.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnolor.vegetarianrecipes.R
import com.talnolor.vegetarianrecipes.activity.MainActivity
import app.recipes.RecipeRepository
import app.details.ui.TagsAdapter
import app.details.ui.TagsAdapter.TagsClickListener
import viewmodels.TagsViewModel
import java.util.LinkedHashMap

class AllTagsFragment : Fragment(), TagsClickListener {
    lateinit var mAdView: AdView
    val entryMap: MutableMap<Any, Any> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.all_tags_fragment, container, false)
        setHasOptionsMenu(true)
        val mainActivity = activity as MainActivity
        val actionBar = mainActivity.supportActionBar
        actionBar?.title = "# Tags"
        val bottomNavigationView = activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView?.visibility = View.GONE
        // The ViewModel is scoped to the activity, so other fragments that ask requireActivity()
        // for TagsViewModel get this same instance.
        val viewModel = ViewModelProvider(requireActivity()).get(TagsViewModel::class.java)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // Switch the layout mode to 5 and relayout only when it differs
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_EVENLY
        recyclerView.layoutManager = flexboxLayoutManager
        val adapter = TagsAdapter(requireContext(), this)
        var allMealList: List<String>? = null
        // execute().get() blocks the calling thread until the query returns; without a repository
        // allMealList stays null and that null is what the adapter receives.
        if (viewModel.repository != null) allMealList =
            RecipeRepository.GetAllMealsAsync(viewModel.repository!!.mealDao!!).execute()
                .get() as MutableList<String>?
        adapter.submitList(allMealList)
        recyclerView.adapter = adapter
        // The banner of a view made before this one (back from a tag's results) is released.
        if (::mAdView.isInitialized) mAdView.destroy()
        mAdView = view.findViewById(R.id.admobBanner)
        val adRequest = AdRequest.Builder().build()
        // The banner is switched to VISIBLE only once an ad has actually loaded.
        mAdView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                mAdView.visibility = View.VISIBLE
            }
        })
        mAdView.loadAd(adRequest)
        return view
    }

    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        entryMap.clear()
    }

    override fun onPause() {
        super.onPause()
        mAdView.pause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onAllTagsClick() {}

    /**
     * The tapped name travels under the "tagName" key to the tag results destination.
     */
    override fun onTagClick(tagName: String?) {
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        bundle.putString("tagName", tagName)
        navController.navigate(R.id.action_allTagsFragment_to_tagResultFragment, bundle, null)
    }


    /**
     * Home hands the press to the activity's back handling, and the method returns false in every
     * case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                handled = false
            }
        }
        return handled
    }
}
