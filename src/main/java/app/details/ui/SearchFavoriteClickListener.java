/*
 * Forwards a tap on a search result's favorite button to SearchClickListener.onFavoriteClick with
 * the bound recipe and the holder's favBtn, found in the holder's item view when the tap happens.
 * SearchViewHolder.setData creates a new one on every bind.
 */
package app.details.ui;

import android.view.View;

import com.talnolor.vegetarianrecipes.R;

import model.Recipe;

public final class SearchFavoriteClickListener implements View.OnClickListener {
    public final SearchAdapter.SearchClickListener recipeClick;
    public final Recipe recipeTable;
    public final SearchAdapter.SearchViewHolder viewHolder;
    public SearchFavoriteClickListener(SearchAdapter.SearchClickListener recipeClick, Recipe recipeTable, SearchAdapter.SearchViewHolder viewHolder) {
        this.recipeClick = recipeClick;
        this.recipeTable = recipeTable;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        recipeClick.onFavoriteClick(recipeTable, viewHolder.itemView.findViewById(R.id.favBtn));
    }
}
