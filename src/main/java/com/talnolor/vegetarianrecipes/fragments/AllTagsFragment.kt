package com.talnolor.vegetarianrecipes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.eo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnolor.vegetarianrecipes.R
import com.talnolor.vegetarianrecipes.activity.MainActivity
import app.recipes.RecipeRepository
import ui.TagsAdapter
import ui.TagsAdapter.TagsClickListener
import viewmodels.TagsViewModel
import java.util.LinkedHashMap

/**
 * Lists every meal name as a tag in a flexbox grid. A tap opens the tag result screen with the
 * name passed under "tagName".
 */
class AllTagsFragment : Fragment(), TagsClickListener {
    lateinit var mAdView: AdView
    val entryMap: MutableMap<Any, Any> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.all_tags_fragment, container, false)
        s0()
        // This cast throws when the value is null or is not a MainActivity.
        val mainActivity = E() as MainActivity
        val actionBar = mainActivity.B()
        actionBar?.r("# Tags")
        val bottomNavigationView = E()?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Hidden here. HomeFragment sets the same view back to VISIBLE.
        bottomNavigationView?.visibility = View.GONE
        val viewModel = ViewModelProvider(l0()).get(TagsViewModel::class.java)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        val flexboxLayoutManager = FlexboxLayoutManager(G())
        // Switch the layout mode to 5 and relayout only when it differs
        if (flexboxLayoutManager.r != 5) {
            flexboxLayoutManager.r = 5
            flexboxLayoutManager.r0()
        }
        recyclerView.layoutManager = flexboxLayoutManager
        val adapter = TagsAdapter(n0(), this)
        var allMealList: List<String>? = null
        // With no repository the list stays null, and null reaches submitList. A result that is
        // not a list makes the cast throw.
        if (viewModel.repository != null) allMealList =
            RecipeRepository.GetAllMealsAsync(viewModel.repository!!.mealDao!!).execute()
                .get() as MutableList<String>?
        adapter.submitList(allMealList)
        recyclerView.adapter = adapter
        // The overrides below read this lateinit field, so any of them that runs before this
        // assignment throws.
        mAdView = view.findViewById(R.id.admobBanner)
        val adRequest = AdRequest.Builder().build()
        // VISIBLE is set only from this callback.
        mAdView.setAdListener(object : AdListener() {
            override fun e() {
                mAdView.visibility = View.VISIBLE
            }
        })
        mAdView.loadAd(adRequest)
        return view
    }

    override fun W() {
        mAdView.a()
        super.W()
    }

    override fun X() {
        super.X()
        entryMap.clear()
    }

    override fun c0() {
        super.c0()
        mAdView.c()
    }

    override fun e0() {
        super.e0()
        mAdView.d()
    }

    override fun onAllTagsClick() {}

    override fun onTagClick(tagName: String?) {
        val navController = eo.b(this)
        val bundle = Bundle()
        bundle.putString("tagName", tagName)
        navController.j(R.id.action_allTagsFragment_to_tagResultFragment, bundle, null)
    }


    /**
     * Every path returns false, including the home item after the back press.
     */
    override fun b0(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            android.R.id.home -> {
                E()?.onBackPressed()
                handled = false
            }
        }
        return handled
    }
}
