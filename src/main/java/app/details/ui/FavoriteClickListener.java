/*
 * Forwards a tap to RecipeAdapter.RecipeClickListener.onFavoriteClick with the bound recipe and
 * the holder's favBtn view. The view is looked up in the holder's item view when the tap happens,
 * not when this listener is built.
 */
package app.details.ui;

import android.view.View;

import com.talnolor.vegetarianrecipes.R;

import model.Recipe;

public final class FavoriteClickListener implements View.OnClickListener {

    public final RecipeAdapter.RecipeClickListener recipeClick;
    public final Recipe recipeTable;
    public final RecipeAdapter.RecipeViewHolder viewHolder;
    public FavoriteClickListener(RecipeAdapter.RecipeClickListener recipeClick, Recipe recipeTable, RecipeAdapter.RecipeViewHolder viewHolder) {
        this.recipeClick = recipeClick;
        this.recipeTable = recipeTable;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        recipeClick.onFavoriteClick(recipeTable, viewHolder.itemView.findViewById(R.id.favBtn));
    }
}
