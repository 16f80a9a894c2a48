/*
 * Builds the home screen as one vertical RecyclerView whose rows are either native ad slots or
 * recipe sections. Each section is drawn by its own nested pager, horizontal list or tag grid.
 * getItemViewType picks a row kind from the item's class and its exact section title,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder repeats the
 * same title test to cast that holder and fill it. The two title tests must stay in step, since a
 * mismatch makes the holder cast fail. Clicks inside sections are forwarded to the listener
 * objects passed in at construction.
 */
package app.details.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.card.MaterialCardView
import com.talnolor.vegetarianrecipes.R
import model.ModelAd
import com.talnolor.vegetarianrecipes.model.RecipeHomeVerticalModel
import com.talnolor.vegetarianrecipes.ui.pager.RecipePagerAdapter
import com.talnolor.vegetarianrecipes.util.ListUtils

/**
 * Each item must be a ModelAd or a RecipeHomeVerticalModel. The listeners are handed to the nested
 * adapters and click wrappers created during binding, so one listener serves every row of its
 * kind.
 */
class HomeAdapter(
    private val context: Context,
    private val items: ArrayList<Any>,
    private val moreButtonClick: MoreButtonListener,
    val onRecipeClick: HorizontalRecipeAdapter.HorizontalRecipeClickListener,
    private val tagsClick: TagsAdapter.TagsClickListener,
    private val viewPagerClick: RecipePagerAdapter.PagerClickListener,
    private val recentRecipeClick: RecentRecipeAdapter.RecentRecipeClickListener,
    private val categoriesBtnClick: CategoriesAdapter.CategoryClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes for section rows. Ads use the literal 0, which none of these take, and any
     * title outside sectionTitles gets defaultViewType.
     */
    private val pagerViewType = 1
    private val recentViewType = 2
    private val recommendedViewType = 3
    private val tagsViewType = 4
    private val categoriesViewType = 5
    private val defaultViewType = 6

    // Section titles that select the layout of each home section
    private val sectionTitles: ArrayList<String> =
        ListUtils.toArrayList(
            arrayOf("ViewPager",
                "Recent views",
                "Recommended",
                "# Tags",
                "Categories"
            )
        )

    /**
     * Ads count as rows, so ad slots take up adapter positions alongside sections.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ads are recognised by class, and any other item is cast to RecipeHomeVerticalModel, so an
     * item of a third type throws ClassCastException. Titles are compared with case-sensitive
     * equality. For example, items titled "Recent views", then an ad, then "Desserts" give types
     * 2, 0 and 6, while "recent views" would also fall to 6 and be shown as a generic recipe row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            item is ModelAd -> 0
            (item as RecipeHomeVerticalModel).title == sectionTitles[0] -> pagerViewType
            item.title == sectionTitles[1] -> recentViewType
            item.title == sectionTitles[2] -> recommendedViewType
            item.title == sectionTitles[3] -> tagsViewType
            item.title == sectionTitles[4] -> categoriesViewType
            else -> defaultViewType
        }
    }

    /**
     * Recent, recommended and category rows share one layout, and tag rows and generic rows share
     * another. The holder classes differ only in which ids they look up, and each holder resolves
     * those ids once here rather than on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == 0 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_ad, parent, false)
                NativeAdViewHolder(view)
            }
            viewType == pagerViewType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_pager_layout, parent, false)
                PagerViewHolder(view)
            }
            viewType == recentViewType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recipe_home_categories_custom_layout, parent, false)
                RecentViewHolder(view)
            }
            viewType == recommendedViewType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recipe_home_categories_custom_layout, parent, false)
                RecommendedViewHolder(view)
            }
            viewType == tagsViewType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_vertical_custom_layout, parent, false)
                TagsViewHolder(view)
            }
            viewType == categoriesViewType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recipe_home_categories_custom_layout, parent, false)
                CategoriesViewHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_vertical_custom_layout, parent, false)
                MoreViewHolder(view)
            }
        }
    }

    /**
     * Each bind builds fresh nested adapters and listeners for the section, so a recycled holder
     * never shows the previous section's list. The branch order must mirror getItemViewType,
     * because each branch casts the holder to the class created for that title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items[position] is ModelAd) {
            val item: ModelAd = items[position] as ModelAd
            holder as NativeAdViewHolder
            // A null nativeAd skips population, so no ad content is set on the slot during this
            // bind.
            if (item.nativeAd != null) {
                holder.populateAdView(
                    context,
                    R.layout.admob_native_ads_categories,
                    item.nativeAd!!
                )
            }
        } else {
            val section: RecipeHomeVerticalModel = items[position] as RecipeHomeVerticalModel

            // Built for every section but attached only in the pager branch, where tapping the
            // search bar card reports through moreButtonClick.
            val searchClick = SearchClickListener(moreButtonClick)

            when {
                section.title == sectionTitles[0] -> {
                    holder as PagerViewHolder
                    // pagerRecipes must be non-null for the pager section. The new adapter is
                    // stored on the holder, replacing the one from any earlier bind.
                    holder.pagerAdapter = RecipePagerAdapter(
                        section.pagerRecipes!!,
                        viewPagerClick)
                    holder.itemView.findViewById<ViewPager2>(R.id.viewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    holder.itemView.findViewById<ViewPager2>(R.id.viewPager).adapter = holder.pagerAdapter
                    // Keeps three pages on each side of the current one attached, so neighbouring
                    // pages stay laid out for the page transformer.
                    holder.itemView.findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 3

                    // Both values are dimension resources converted to whole pixels and passed,
                    // with the holder, to HomePageTransformer.
                    val pageMargin = holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.pageMargin)
                    val offset = holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.offset)
                    holder.itemView.findViewById<ViewPager2>(R.id.viewPager).setPageTransformer(HomePageTransformer(offset, pageMargin, holder))
                    holder.itemView.findViewById<MaterialCardView>(R.id.searchBarCard).setOnClickListener(searchClick)
                }
                section.title == sectionTitles[1] -> {
                    holder as RecentViewHolder
                    holder.titleView.text = section.title
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.layoutManager =
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                    val recentViewedRecipesAdapter =  RecentRecipeAdapter(context, recentRecipeClick)
                    // recentRecipes must be non-null here, though it may be empty.
                    recentViewedRecipesAdapter.submitList(section.recentRecipes!!)
                    holder.recyclerView.adapter = recentViewedRecipesAdapter

                    // Both branches set visibility because holders are recycled. Without the
                    // visible branch, a row hidden once for an empty list would stay hidden after
                    // data arrives. The test reads itemCount straight after submitList, so it
                    // depends on the adapter reporting the new list at once.
                    when (recentViewedRecipesAdapter.itemCount > 0) {
                        true -> {
                            holder.titleView.visibility = View.VISIBLE
                            holder.recyclerView.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.titleView.visibility = View.GONE
                            holder.recyclerView.visibility = View.GONE
                        }
                    }
                }
                section.title == sectionTitles[2] -> {
                    holder as RecommendedViewHolder
                    holder.titleView.text = section.title
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.layoutManager =
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                    // Recommended recipes reuse the recent-recipe adapter and its click listener.
                    // recommendedRecipes must be non-null.
                    val recommendedRecipesAdapter = RecentRecipeAdapter(context, recentRecipeClick)
                    recommendedRecipesAdapter.submitList(section.recommendedRecipes!!)

                    holder.recyclerView.adapter = recommendedRecipesAdapter
                }
                section.title == sectionTitles[3] -> {
                    holder as TagsViewHolder
                    holder.titleView.text = section.title
                    holder.tagsRecyclerView.setHasFixedSize(true)
                    // Nested scrolling is off so the tag grid does not take part in the outer
                    // list's scrolling.
                    holder.tagsRecyclerView.isNestedScrollingEnabled = false
                    // The tags row's more button reports through moreButtonClick without any
                    // section attached, unlike the generic rows below.
                    holder.moreButton.setOnClickListener(MoreButtonClickListener(moreButtonClick))
                    // Flexbox wraps tags onto as many lines as they need, and SPACE_EVENLY spreads
                    // each line's leftover width evenly around its tags.
                    val layoutManager = FlexboxLayoutManager(context)
                    // Sets the layout option to 5 and requests a new layout only when it changes
                    layoutManager.justifyContent = JustifyContent.SPACE_EVENLY
                    holder.tagsRecyclerView.layoutManager = layoutManager
                    val tagsAdapter = TagsAdapter(context, tagsClick)

                    tagsAdapter.submitList(section.tags)
                    holder.tagsRecyclerView.adapter = tagsAdapter
                }
                section.title == sectionTitles[4] -> {
                    holder as CategoriesViewHolder
                    holder.titleView.text = section.title
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.layoutManager =
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // categories must be non-null. An empty list hides the whole row through the
                    // check below.
                    val categories: List<String> = section.categories!!
                    val categoryAdapter: CategoriesAdapter =
                        CategoriesAdapter(categories, categoriesBtnClick)
                    holder.recyclerView.adapter = categoryAdapter
                    // With no categories, the title and list are both hidden, as in the recent
                    // section.
                    when (categories.size > 0) {
                        true -> {
                            holder.titleView.visibility = View.VISIBLE
                            holder.recyclerView.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.titleView.visibility = View.GONE
                            holder.recyclerView.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // Any title not in sectionTitles lands here, so its holder was created as a
                    // MoreViewHolder by the same fallthrough in onCreateViewHolder.
                    holder as MoreViewHolder
                    holder.titleView.text = section.title

                    val layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    holder.recipesRecyclerView.layoutManager = layoutManager
                    holder.recipesRecyclerView.setHasFixedSize(true)
                    holder.recipesRecyclerView.isNestedScrollingEnabled = false

                    val mainRecipesAdapter = HorizontalRecipeAdapter(holder.itemView.context, onRecipeClick)
                    holder.recipesRecyclerView.adapter = mainRecipesAdapter
                    mainRecipesAdapter.submitList(section.recipes)

                    // The listener is built with this section, so the generic row's more button
                    // carries its own section, unlike the tags row.
                    val moreButtonClickListener = RecipeMoreClickListener(moreButtonClick, section)
                    holder.moreButton.setOnClickListener(moreButtonClickListener)
                }
            }
        }
    }

    /**
     * Each lookup uses !!, so a layout without rvLabel, rvHorizontal or btnMore throws when the
     * holder is created rather than at bind time.
     */
    class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.rvLabel)!!
        val recipesRecyclerView =
            view.findViewById<RecyclerView>(R.id.rvHorizontal)!!
        val moreButton = view.findViewById<Button>(R.id.btnMore)!!
    }

    /**
     * Looks up no views itself. The pager and search bar are found by id on each bind, and
     * pagerAdapter is replaced on every bind.
     */
    class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var pagerAdapter: RecipePagerAdapter? = null
        var items: ArrayList<Any> = arrayListOf()
    }

    /**
     * The title and list are toggled together by the recent branch, depending on whether any
     * recipes were submitted.
     */
    class RecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.rvLabel)!!
        val recyclerView =
            view.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

    /**
     * Same ids as the recent holder, kept as its own class so the recommended branch can cast to
     * it.
     */
    class RecommendedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.rvLabel)!!
        val recyclerView =
            view.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

    /**
     * The title and list are hidden together when the category list is empty.
     */
    class CategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.rvLabel)!!
        val recyclerView =
            view.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

    /**
     * rvHorizontal holds the tag grid here; the bind replaces its horizontal layout with a flexbox
     * one.
     */
    class TagsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.rvLabel)!!
        val moreButton = view.findViewById<Button>(R.id.btnMore)!!
        val tagsRecyclerView =
            view.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

}
