/*
 * Binds each PagerRecipe to an inflated page showing its toolbar title and image. Taps go to a
 * PagerClickListener, which receives the whole page object.
 */
package com.talnolor.vegetarianrecipes.ui.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnolor.vegetarianrecipes.R
import images.ImageLoader
import pager.PagerRecipe

/** The pages of the home pager; a tap opens that page's top list. */
class RecipePagerAdapter(
    private val pages: List<PagerRecipe>,
    private val clickListener: PagerClickListener
) : RecyclerView.Adapter<RecipePagerAdapter.PageViewHolder>() {

    interface PagerClickListener {
        fun openTopRecipes(recipe: PagerRecipe)
    }

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once, when the holder is created, not on every bind.
         */
        val image: ImageView = view.findViewById(R.id.pagerImage)
        val title: TextView = view.findViewById(R.id.pagerTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_pager_item, parent, false))

    override fun getItemCount(): Int = pages.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages[position]
        holder.title.text = page.toolbarTitle
        ImageLoader.load(holder.itemView.context, page.image, holder.image)
        // A new listener is set on each bind, so a recycled page reports the page it now shows,
        // not an earlier one.
        holder.itemView.setOnClickListener { clickListener.openTopRecipes(page) }
    }
}
