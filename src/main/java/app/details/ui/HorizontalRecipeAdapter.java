/*
 * Shows recipes as cards in a RecyclerView, each with its name, calorie count, image and favorite
 * state, and reports taps through a HorizontalRecipeClickListener. The ListAdapter base diffs each
 * submitted list with the callback built in the constructor. onBindViewHolder casts the holder and
 * calls setData, which fills the views. setData also wires both the whole card and its
 * recipeCarbView to click objects built from the same listener and recipe.
 */
package app.details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.R;

import java.util.HashMap;
import java.util.Objects;

import images.ImageLoader;
import model.Recipe;

public final class HorizontalRecipeAdapter extends ListAdapter<Recipe, RecyclerView.ViewHolder> {

    public final Context context;
    public final HorizontalRecipeClickListener clickListener;

    HashMap<Recipe, Boolean> map = new HashMap<>();

    public HorizontalRecipeAdapter(Context context, HorizontalRecipeAdapter.HorizontalRecipeClickListener clickListener) {
        // Rows are matched by id, and a matched row is rebound only when its name, calories, image
        // URL or favorite flag differs, so changes to other recipe fields leave a visible card as
        // it is.
        super(new DiffUtil.ItemCallback<Recipe>() {
            @Override
            public boolean areItemsTheSame(@NonNull Recipe oldItem, @NonNull Recipe newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Recipe oldItem, @NonNull Recipe newItem) {
                return Objects.equals(oldItem.name, newItem.name) && oldItem.calories == newItem.calories && Objects.equals(oldItem.imageUrl, newItem.imageUrl) &&
                        oldItem.favorite == newItem.favorite;
            }
        });
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recipe_horizontal_custom_layout_2, parent, false);
        return new HorizontalRecipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HorizontalRecipeViewHolder.
        Recipe recipe = getItem(position);
        ((HorizontalRecipeViewHolder) holder).setData(recipe, clickListener);
    }

    public final class HorizontalRecipeViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final TextView calorieText;
        public final ImageView image;
        public final ImageView favIcon;

        /**
         * Views are looked up once here and kept in fields, so binding a recycled holder needs no
         * further searches.
         */
        public HorizontalRecipeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.recipeName);
            calorieText = itemView.findViewById(R.id.recipeCalorie);
            image = itemView.findViewById(R.id.recipeImage);
            favIcon = itemView.findViewById(R.id.recipeFav);
        }

        public void setData(Recipe recipeItem, HorizontalRecipeAdapter.HorizontalRecipeClickListener clickListener) {
            nameText.setText(recipeItem.name);
            // Calories get a fixed unit suffix; for example 250 is shown as "250 Kcal".
            calorieText.setText(recipeItem.calories + " Kcal");

            ImageLoader.load(context, recipeItem.imageUrl, image);

            // A favorite value of 0 shows the plain icon and any other value, not only 1, shows
            // the red one; both branches set the image because a recycled holder may still show
            // the previous recipe's icon.
            if(recipeItem.favorite == 0) favIcon.setImageResource(R.drawable.ic_favorite);
            else favIcon.setImageResource(R.drawable.ic_favorite_red);

            // Listeners are replaced on every bind so a recycled card reports its current recipe
            // rather than the one it showed before.
            itemView.setOnClickListener(new HorizontalRecipeItemClick(clickListener, recipeItem));
            itemView.findViewById(R.id.recipeCarbView).setOnClickListener(new HorizontalRecipeCarbClick(clickListener, recipeItem));
        }
    }

    public interface HorizontalRecipeClickListener {
        void onHorizontalRecipeClick(Recipe recipeTable);
    }
}
