/*
 * Drives a RecyclerView from one mixed list in which ModelAd elements become ad rows and every
 * other element is treated as a recipe row. getItemViewType maps each element to 0 or 1,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder repeats the same type test
 * so its holder casts line up. Recipe rows get fresh click listeners on each bind, and every click
 * is forwarded to the RecipeClickListener given at construction. The list is read by position on
 * every call, so getItemCount and the bind methods always see its current contents.
 */
package app.details.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talnolor.vegetarianrecipes.R
import model.Recipe as RecipeTable
import model.ModelAd
import images.ImageLoader

class RecipeAdapter(
    private val context: Context,
    private val mPostItems: ArrayList<Any>,
    private val onRRecipeClick: RecipeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RecipeClickListener {
        fun onRecipeClick(recipe: RecipeTable)
        fun onFavoriteClick(recipe: RecipeTable, favoriteButton: FloatingActionButton)
    }

    class RecipeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 gets the ad holder and any other value gets a recipe holder, matching
            // the 0 and 1 returned by getItemViewType.
            0 -> NativeAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_ad, parent, false))
            else -> RecipeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_layout_modified, parent, false))
        }
    }

    override fun getItemCount(): Int = mPostItems.size

    // 0 marks a native ad row, 1 a recipe row
    override fun getItemViewType(position: Int): Int = when (mPostItems[position]) {
        is ModelAd -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This mirrors getItemViewType, so a ModelAd position always arrives with the
        // NativeAdViewHolder created for type 0.
        if (mPostItems[position] is ModelAd) {
            val adItem = mPostItems[position] as ModelAd
            val adViewHolder = holder as NativeAdViewHolder
            // When the ad element holds no NativeAd, nothing is bound to the holder.
            adItem.nativeAd?.let { nativeAd ->
                adViewHolder.populateAdView(context, R.layout.admob_native_ads_in_result, nativeAd)
            }
        } else {
            // Any element that is not a ModelAd must be a recipe, or the cast on the next line
            // throws ClassCastException.
            val recipeViewHolder = holder as RecipeViewHolder
            val recipe = mPostItems[position] as RecipeTable
            val currentItem = mPostItems[position]
            bindRecipeItem(recipeViewHolder, recipe, currentItem)
        }
    }

    /**
     * Both the card listener and the image listener call onRecipeClick, so tapping either one
     * opens the same recipe.
     */
    private inner class MainCardClickListener(
        private val clickListener: RecipeClickListener,
        private val recipe: RecipeTable
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickListener.onRecipeClick(recipe)
        }
    }

    private inner class IconClickListener(
        private val clickListener: RecipeClickListener,
        private val recipe: RecipeTable
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickListener.onRecipeClick(recipe)
        }
    }

    private inner class FavoriteClickListener(
        private val clickListener: RecipeClickListener,
        private val recipe: RecipeTable,
        private val viewHolder: RecipeViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The button is looked up at click time from the holder's current itemView, so the
            // caller gets the button that is on screen for this row.
            clickListener.onFavoriteClick(recipe, viewHolder.itemView.findViewById(R.id.favBtn))
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so a recycled holder's three views end up
     * bound to this recipe and not to the row it showed before.
     */
    private fun bindRecipeItem(holder: RecipeViewHolder, recipe: RecipeTable, currentItem: Any) {
        holder.itemView.apply {
            val itemClickListener = MainCardClickListener(onRRecipeClick, recipe)
            findViewById<MaterialCardView>(R.id.mainCard).setOnClickListener(itemClickListener)
            
            val iconClickListener = IconClickListener(onRRecipeClick, recipe)
            findViewById<ImageView>(R.id.native_icon_image).setOnClickListener(iconClickListener)
            
            val favClickListener = FavoriteClickListener(onRRecipeClick, recipe, holder)
            findViewById<FloatingActionButton>(R.id.favBtn).setOnClickListener(favClickListener)

            // A favorite value of 0 shows ic_favorite, and any other value, for example 1, shows
            // ic_favorite_red.
            val fabImage = if (recipe.favorite == 0) R.drawable.ic_favorite else R.drawable.ic_favorite_red
            findViewById<FloatingActionButton>(R.id.favBtn).setImageResource(fabImage)
        }

        with(holder.itemView) {
            findViewById<TextView>(R.id.recipeName).text = recipe.name
            findViewById<TextView>(R.id.native_text).text = recipe.type
            findViewById<TextView>(R.id.recipeTime).text = recipe.totalTime
            // Inside with(holder.itemView), context resolves to the item view's own context rather
            // than the adapter's constructor parameter.
            ImageLoader.load(context, recipe.imageUrl ,findViewById<ImageView>(R.id.native_icon_image))
        }
    }
}
