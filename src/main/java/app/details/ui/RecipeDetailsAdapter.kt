/*
 * Shows a recipe's detail screen as one vertical RecyclerView whose rows are either ads or detail
 * sections, and nests a child list inside several sections. getItemViewType turns each item into a
 * view type: 0 for a ModelAd, and otherwise the position of the item's title in labels.
 * onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder matches
 * the title against labels again to cast the holder and fill it. Clicks go to listener objects
 * built during each bind, which hold the callbacks passed to the constructor. RecipeOrderHelper
 * reorders the horizontal recipe lists so that they begin just after the recipe being shown.
 */
package app.details.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.talnolor.vegetarianrecipes.R
import model.Recipe
import model.ModelAd
import model.RecipeDetailsVerticalModel
import utils.DateUtils
import images.ImageLoader
import java.util.Calendar

/**
 * Every element of items must be a ModelAd or a RecipeDetailsVerticalModel; any other type fails
 * the casts in getItemViewType and onBindViewHolder with a ClassCastException.
 */
class RecipeDetailsAdapter(
    private val context: Context,
    private val items: ArrayList<Any>,
    private val ingredientsItemClick: IngredientAdapter.IngredientClickListener,
    private val tagsClick: TagsAdapter.TagsClickListener,
    private val moreButtonClick: MoreButtonListener,
    private val recipeClick: HorizontalRecipeAdapter.HorizontalRecipeClickListener,
    private val addMyListClick: AdapterListener,
    private val recentRecipeAdapter: RecentRecipeAdapter.RecentRecipeClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids for the detail sections; 0 is kept for ad rows and is never one of these.
     */
    private val typeImage = 1
    private val typeNutrition = 2
    private val typeIngredients = 3
    private val typeSimilar = 4
    private val typeInstructions = 5
    private val typeTags = 6
    private val typeRecent = 7

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For a section row, the title is compared with labels in order, and the first match gives the
     * type; for example "Nutrition" equals labels[1] and gives typeNutrition (2). Any title not in
     * labels falls through to typeRecent (7).
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is ModelAd) {
            0
        } else {
            item as RecipeDetailsVerticalModel
            return when (item.title) {
                labels[0] -> {
                    typeImage
                }
                labels[1] -> {
                    typeNutrition
                }
                labels[2] -> {
                    typeIngredients
                }
                labels[3] -> {
                    typeSimilar
                }
                labels[4] -> {
                    typeInstructions
                }
                labels[5] -> {
                    typeTags
                }
                else -> {
                    typeRecent
                }
            }
        }
    }

    /**
     * The match is exact, with case, spaces and the leading "# " all counted. Both getItemViewType
     * and onBindViewHolder index this list by position, so reordering it changes which layout and
     * holder each title gets.
     */
    private val labels = arrayOf(
        "ImageView",
        "Nutrition",
        "Ingredients",
        "Similar Ingredients",
        "Instructions",
        "# Tags"
    ).toCollection(ArrayList())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every branch below assigns viewHolder, because the when ends in else, so the lateinit
        // value is always set before it is returned.
        lateinit var viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ad, parent, false)
            viewHolder = NativeAdViewHolder(view)
        } else {
            when (viewType) {
                typeImage -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.details_first_layout, parent, false)
                    viewHolder = FirstItemHolder(view)
                }
                typeNutrition -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.details_nutritions_layout, parent, false)
                    viewHolder = NutritionHolder(view)
                }
                // The ingredients, similar and instructions types inflate the same layout but get
                // separate holder classes, so each cast in onBindViewHolder can only match its own
                // section.
                typeIngredients -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.recipe_details_ingre_instruc_layout, parent, false)
                    viewHolder = IngredientsHolder(view)
                }
                typeSimilar -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.recipe_details_ingre_instruc_layout, parent, false)
                    viewHolder = SimilarIngredientsHolder(view)
                }
                typeInstructions -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.recipe_details_ingre_instruc_layout, parent, false)
                    viewHolder = InstructionsHolder(view)
                }
                typeTags -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.main_vertical_custom_layout, parent, false)
                    viewHolder = TagsHolder(view)
                }
                else -> {
                    // Covers typeRecent and any other id that is not handled above.
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.main_vertical_custom_layout, parent, false)
                    viewHolder = RecentRecipesHolder(view)
                }
            }
        }
        return viewHolder
    }

    /**
     * Binding picks its branch from the item's type and title again instead of from
     * holder.itemViewType. Each cast works only because getItemViewType chose the holder with the
     * same rules.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ModelAd) {
            val holder1 = holder as NativeAdViewHolder
            val ad = item.nativeAd
            // When nativeAd is null, populateAdView is not called, and a recycled holder keeps
            // whatever its views last showed.
            ad?.let {
                holder1.populateAdView(
                    context,
                    R.layout.admob_native_ads_categories,
                    it
                )
            }
        } else {
            item as RecipeDetailsVerticalModel
            when (item.title) {
                labels[0] -> {
                    val holder1 = holder as FirstItemHolder
                    // The image, nutrition and both recipe-list sections require a recipe on the
                    // model; here a null recipe throws a NullPointerException.
                    val recipe = item.recipe!!
                    // A favorite value of 0 shows the plain icon; any other value shows the red
                    // icon.
                    if (recipe.favorite == 0) {
                        holder1.itemView.findViewById<FloatingActionButton>(R.id.favBtn)
                            .setImageResource(R.drawable.ic_favorite)
                    } else {
                        holder1.itemView.findViewById<FloatingActionButton>(R.id.favBtn)
                            .setImageResource(R.drawable.ic_favorite_red)
                    }

                    // Listeners are created again on every bind, so a recycled holder acts on the
                    // recipe it now shows rather than on an earlier one.
                    holder1.itemView.findViewById<FloatingActionButton>(R.id.favBtn)
                        .setOnClickListener(
                            DetailsFavoriteClickListener(
                                addMyListClick,
                                recipe,
                                holder1
                            )
                        )
                    holder1.itemView.findViewById<FloatingActionButton>(R.id.shareBtn)
                        .setOnClickListener(
                            ShareClickListener(
                                addMyListClick,
                                recipe
                            )
                        )
                    holder1.itemView.findViewById<MaterialButton>(R.id.homeBtn).setOnClickListener(
                        HomeClickListener(addMyListClick)
                    )
                    // This local context hides the adapter's context field for the rest of this
                    // branch.
                    val context = holder1.itemView.context
                    val nativeIcon = holder1.itemView.findViewById<ImageView>(R.id.native_icon_image)
                    ImageLoader.load(context, recipe.imageUrl, nativeIcon)
                }
                labels[1] -> {
                    val holder1 = holder as NutritionHolder
                    val recipe = item.recipe!!
                    holder1.totalTime.text = recipe.totalTime
                    holder1.totalServings.text = recipe.totalServing
                    holder1.recipeName.text = recipe.name
                    holder1.recipeType.text = recipe.type
                    holder1.servingSize.text = recipe.servingSize
                    // The nutrient values are shown through toString with no rounding or units
                    // added.
                    holder1.calories.text = recipe.calories.toString()
                    holder1.carbs.text = recipe.carbs.toString()
                    holder1.fiber.text = recipe.fiber.toString()
                    holder1.protein.text = recipe.protein.toString()
                    holder1.fat.text = recipe.fat.toString()
                    
                    val dateTime = if (recipe.reminderDate == "0") {
                        // Default to the current time if no time set
                        val calendar = Calendar.getInstance()
                        DateUtils.formatStorageDate(calendar)
                    } else {
                        recipe.reminderDate
                    }
                    
                    // The fallback branch writes its string with formatStorageDate, so both
                    // branches give parseStorageDate a string in the storage format. The parsed
                    // calendar fills the time and date texts below.
                    val calendar = DateUtils.parseStorageDate(dateTime)
                    val inMyList = recipe.reminderType
                    
                    // A reminderType of 0 shows only the add button; any other value shows the
                    // list layout and card and hides the button. Both branches set all three
                    // views, so a recycled holder never keeps the previous recipe's visibility.
                    if (inMyList == 0) {
                        holder1.myRecipeListLayout.visibility = View.GONE
                        holder1.myRecipeListCard.visibility = View.GONE
                        holder1.addToMyRecipesButton.visibility = View.VISIBLE
                    } else {
                        holder1.myRecipeListLayout.visibility = View.VISIBLE
                        holder1.myRecipeListCard.visibility = View.VISIBLE
                        holder1.addToMyRecipesButton.visibility = View.GONE
                    }
                    
                    holder1.addToMyRecipesButton.setOnClickListener(
                        AddToMyRecipesClickListener(addMyListClick, recipe)
                    )
                    holder1.myRecipeListCard.setOnClickListener(
                        MyRecipeListClickListener(addMyListClick, recipe)
                    )
                    
                    // Update Time section
                    holder1.timeText.text = DateUtils.formatTime(calendar, holder1.itemView.context)
                    
                    // Update Date section
                    holder1.dateText.text = DateUtils.formatDate(calendar)
                    
                    holder1.titleText.text = recipe.title
                    // isChecked is set with no listener attached for checked changes, and the
                    // click listener set below runs only on a user tap, so binding never starts
                    // the reminder flow.
                    holder1.remindMeSwitch.isChecked = recipe.remindMe
                    // The switch is changed in the reminder editor, which it opens like the card.
                    holder1.remindMeSwitch.setOnClickListener(
                        MyRecipeListClickListener(addMyListClick, recipe)
                    )
                    holder1.viewAllButton.setOnClickListener(
                        ViewAllClickListener(addMyListClick)
                    )
                    
                }
                labels[2] -> {
                    val holder1 = holder as IngredientsHolder
                    holder1.label.text = item.title
                    // A new IngredientAdapter is built on every bind. Nested scrolling is turned
                    // off so that drags scroll the outer details list.
                    holder1.recycler.setHasFixedSize(true)

                    holder1.recycler.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    holder1.recycler.isNestedScrollingEnabled = false

                    val adapter = IngredientAdapter(context, ingredientsItemClick)
                    adapter.submitList(item.ingredients)
                    holder1.recycler.adapter = adapter
                }
                labels[3] -> {
                    val holder1 = holder as SimilarIngredientsHolder
                    holder1.label.text = item.title

                    val horizontalLayout =
                        LinearLayoutManager(holder1.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    val recyclerview_horizontal = holder1.recycler
                    recyclerview_horizontal.layoutManager = horizontalLayout
                    recyclerview_horizontal.setHasFixedSize(true)
                    recyclerview_horizontal.isNestedScrollingEnabled = false

                    // The click callback here is the constructor parameter recentRecipeAdapter,
                    // which is a RecentRecipeAdapter.RecentRecipeClickListener, not an adapter.
                    val adapter2 = RecentRecipeAdapter(holder1.itemView.context, recentRecipeAdapter)

                    // similarRecipes must not be null here. The rotated copy puts the current
                    // recipe last, so the row opens on the recipes that follow it.
                    val rotatedSimilar = RecipeOrderHelper.rotateToSelected(
                        item.similarRecipes!!,
                        item
                    )

                    adapter2.submitList(rotatedSimilar)
                    recyclerview_horizontal.adapter = adapter2

                }
                labels[4] -> {
                    val holder1 = holder as InstructionsHolder
                    holder1.label.text = item.title

                    holder1.recycler.setHasFixedSize(true)

                    holder1.recycler.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                    // InstructionAdapter is given no click listener, so instruction rows send no
                    // clicks through this adapter.
                    val adapter2 = InstructionAdapter(context)
                    adapter2.submitList(item.instructions)
                    holder1.recycler.adapter = adapter2
                }
                labels[5] -> {
                    val holder1 = holder as TagsHolder
                    holder1.label.text = item.title

                    holder1.tagsRecycler.setHasFixedSize(true)
                    holder1.tagsRecycler.isNestedScrollingEnabled = false
                    // The flexbox manager wraps tags onto more lines as needed, and SPACE_EVENLY
                    // spreads the free space on each line evenly around the tags.
                    val layoutManager =
                        FlexboxLayoutManager(holder1.itemView.context)
                    // Set the flexbox option to 5, re-laying out only when it changes
                    layoutManager.justifyContent = JustifyContent.SPACE_EVENLY
                    holder1.tagsRecycler.layoutManager = layoutManager

                    val adapter = TagsAdapter(holder1.itemView.context, tagsClick)
                    adapter.submitList(item.tags)
                    // The tags more button passes tagsClick to AllTagsClickListener, so it reports
                    // through the same listener as the single tags.
                    holder1.moreButton.setOnClickListener(
                        AllTagsClickListener(tagsClick)
                    )

                    holder1.tagsRecycler.adapter = adapter
                }
                else -> {
                    val holder1 = holder as RecentRecipesHolder
                    holder1.label.text = item.title

                    val horizontalLayout =
                        LinearLayoutManager(holder1.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    val recyclerview_horizontal = holder1.recycler
                    recyclerview_horizontal.layoutManager = horizontalLayout
                    recyclerview_horizontal.setHasFixedSize(true)
                    recyclerview_horizontal.isNestedScrollingEnabled = false

                    val adapter = HorizontalRecipeAdapter(holder1.itemView.context, recipeClick)

                    // moreRecipes must not be null here. It is rotated the same way as the similar
                    // recipes list.
                    val rotatedData = RecipeOrderHelper.rotateToSelected(
                        item.moreRecipes!!,
                        item
                    )

                    adapter.submitList(rotatedData)
                    recyclerview_horizontal.adapter = adapter
                    // The item is passed along so the more button's listener knows which section
                    // it belongs to.
                    holder1.moreButton.setOnClickListener(
                        ActionClickListener(moreButtonClick, 0, item)
                    )
                }
            }
        }
    }

    /**
     * Holds no state, so one shared instance serves every bind.
     */
    private object RecipeOrderHelper {

        /**
         * Returns a new list with the same elements, turned so it starts just after the entry
         * whose id equals the model's recipe id. For example, ids [A, B, C, D] with current C
         * (index 2) give startIndex 3 and the result D, A, B, C. If C were last (index 3), the
         * start would be 4 and would wrap at once to 0, so the order stays the same. When no id
         * matches, startIndex stays 0 and the order is also unchanged. An empty list gives an
         * empty result.
         */
        fun rotateToSelected(
            original: List<Recipe>,
            model: RecipeDetailsVerticalModel
        ): ArrayList<Recipe> {
            val rotated = ArrayList<Recipe>()
            val size = original.size

            var startIndex = 0
            // The loop does not stop at the first match, so with duplicate ids the last matching
            // index wins.
            original.forEachIndexed { index, item ->
                if (item.id == model.recipe?.id) {
                    startIndex = index + 1
                }
            }
            var currentIndex = startIndex
            for (step in 0 until size) {
                // The wrap check comes before each read, so a startIndex equal to size, which
                // means the current recipe is last, is valid and reads from index 0.
                if (currentIndex > size-1){
                    currentIndex = 0
                }
                rotated.add(original[currentIndex])
                currentIndex++
            }
            return rotated
        }
    }

    /**
     * This holder keeps no view references; binding looks up favBtn, shareBtn, homeBtn and the
     * image each time with findViewById.
     */
    class FirstItemHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Looks up each view once, when the holder is created, so binds reuse them. Every id must
     * exist in details_nutritions_layout.
     */
    class NutritionHolder(v: View) : RecyclerView.ViewHolder(v) {
        val totalTime: TextView = v.findViewById(R.id.totalTime)
        val totalServings: TextView = v.findViewById(R.id.totalServing)
        val recipeName: TextView = v.findViewById(R.id.recipeName)
        val recipeType: TextView = v.findViewById(R.id.recipeType)
        val servingSize: TextView = v.findViewById(R.id.servingSize)
        val calories : TextView = v.findViewById(R.id.calorieAmmount)
        val carbs : TextView = v.findViewById(R.id.carbsAmmount)
        val fiber : TextView = v.findViewById(R.id.fiberAmmount)
        val protein : TextView = v.findViewById(R.id.proteinAmmount)
        val fat : TextView = v.findViewById(R.id.fatAmmount)
        val addToMyRecipesButton: Button = v.findViewById(R.id.add_to_my_recipe_list_btn)
        val myRecipeListLayout: LinearLayout = v.findViewById(R.id.my_recipe_list_layout)
        val myRecipeListCard: CardView = v.findViewById(R.id.my_recipe_list_card)
        val timeText: TextView = v.findViewById(R.id.timeText)
        val dateText: TextView = v.findViewById(R.id.dateText)
        val titleText: TextView = v.findViewById(R.id.titleText)
        val remindMeSwitch: SwitchMaterial = v.findViewById(R.id.remindMeSwitch)
        val viewAllButton: Button = v.findViewById(R.id.viewAllBtn)
    }


    /**
     * IngredientsHolder, SimilarIngredientsHolder and InstructionsHolder read the same two ids
     * from their shared layout. They are separate classes only so the casts in onBindViewHolder
     * keep the sections apart.
     */
    class IngredientsHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: TextView = v.findViewById(R.id.rvLabel)
        val recycler: RecyclerView = v.findViewById(R.id.rvHorizontal)
    }

    class SimilarIngredientsHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: TextView = v.findViewById(R.id.rvLabel)
        val recycler: RecyclerView = v.findViewById(R.id.rvHorizontal)
    }


    class InstructionsHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: TextView = v.findViewById(R.id.rvLabel)
        val recycler: RecyclerView = v.findViewById(R.id.rvHorizontal)
    }

    /**
     * TagsHolder and RecentRecipesHolder both read main_vertical_custom_layout, which must provide
     * rvLabel, rvHorizontal and btnMore.
     */
    class TagsHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: TextView = v.findViewById(R.id.rvLabel)
        val tagsRecycler: RecyclerView = v.findViewById(R.id.rvHorizontal)
        val moreButton: Button = v.findViewById(R.id.btnMore)
    }

    class RecentRecipesHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: TextView = v.findViewById(R.id.rvLabel)
        val recycler: RecyclerView = v.findViewById(R.id.rvHorizontal)
        val moreButton: Button = v.findViewById(R.id.btnMore)
    }

    /**
     * Callbacks for the image and nutrition sections. The constructor's addMyListClick is handed
     * to the click listener objects created during binding, which call into it.
     */
    interface AdapterListener {
        fun onFavoriteClick(recipe: Recipe, fab: FloatingActionButton)
        fun onShareClick(recipe: Recipe)
        fun onHomeClick()
        fun onRemindMeClick(recipe: Recipe)
        fun onViewAllClick()
    }
}
