/*
 * Shows recipes as image-only tiles in a RecyclerView and reports a tap on a tile through
 * RecentRecipeClickListener. ListAdapter diffs each submitted list with the constructor's
 * callback. onBindViewHolder casts the holder and calls setData, which loads the image into
 * native_icon_image and installs a RecentRecipeItemClick for the recipe.
 */
package app.details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.R;

import java.util.HashMap;
import java.util.Objects;

import images.ImageLoader;
import model.Recipe;

public final class RecentRecipeAdapter extends ListAdapter<Recipe, RecyclerView.ViewHolder> {

    public final Context context;
    public final RecentRecipeClickListener recipeClickListener;

    HashMap<Recipe, Boolean> map = new HashMap<>();

    public RecentRecipeAdapter(Context context, RecentRecipeClickListener recipeClickListener) {
        super(new DiffUtil.ItemCallback<Recipe>() {
            @Override
            public boolean areItemsTheSame(@NonNull Recipe oldItem, @NonNull Recipe newItem) {
                return oldItem.id == newItem.id;
            }

            // The callback compares name, calories and favorite flag as well as the image URL, so
            // a change to any of them rebinds the tile even though only the image is displayed.
            @Override
            public boolean areContentsTheSame(@NonNull Recipe oldItem, @NonNull Recipe newItem) {
                return Objects.equals(oldItem.name, newItem.name) && oldItem.calories == newItem.calories && Objects.equals(oldItem.imageUrl, newItem.imageUrl) &&
                        oldItem.favorite == newItem.favorite;
            }
        });
        this.context = context;
        this.recipeClickListener = recipeClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recipe_horizontal_recentview_custom_layout, parent, false);
        return new RecentRecipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RecentRecipeViewHolder.
        Recipe recipe = getItem(position);
        ((RecentRecipeViewHolder) holder).setData(recipe, recipeClickListener);
    }

    public final class RecentRecipeViewHolder extends RecyclerView.ViewHolder {

        public RecentRecipeViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The click listener is replaced on every bind so a recycled tile is tied to its new
         * recipe.
         */
        public void setData(Recipe recipeItem, RecentRecipeClickListener recipeClick) {
            ImageLoader.load(context, recipeItem.imageUrl, itemView.findViewById(R.id.native_icon_image));
            itemView.setOnClickListener(new RecentRecipeItemClick(recipeClick, recipeItem));
        }
    }

    /**
     * Single callback that receives the recipe of the tapped tile.
     */
    public interface RecentRecipeClickListener {
        void onRecipeClick(Recipe recipeTable);
    }
}
