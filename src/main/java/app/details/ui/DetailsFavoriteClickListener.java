/*
 * Passes a tap on the favourite button of the recipe details header to
 * AdapterListener.onFavoriteClick. It sends the recipe and the button view itself, so the callee
 * can restyle that button. The listener, recipe and holder are captured at construction and
 * checked for null on each click.
 */
package app.details.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnolor.vegetarianrecipes.R;

import model.Recipe;
import app.utils.Checks;

public final class DetailsFavoriteClickListener implements View.OnClickListener {
    public final RecipeDetailsAdapter.AdapterListener addMyListClick;
    public final Recipe recipeTable;
    public final RecipeDetailsAdapter.FirstItemHolder viewHolder;
    public DetailsFavoriteClickListener(RecipeDetailsAdapter.AdapterListener addMyListClick, Recipe recipeTable, RecipeDetailsAdapter.FirstItemHolder viewHolder) {
        this.addMyListClick = addMyListClick;
        this.recipeTable = recipeTable;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailsAdapter.AdapterListener adapterListener = this.addMyListClick;
        Recipe recipe = this.recipeTable;
        RecyclerView.ViewHolder holder = this.viewHolder;
        Checks.checkParameter(adapterListener, "$addMyListClick");
        Checks.checkParameter(recipe, "$recipeTable");
        Checks.checkParameter(holder, "this$0");
        // The button is found again at each click in the holder's item view, not cached, so the
        // header layout must contain favBtn.
        FloatingActionButton button = (FloatingActionButton) holder.itemView.findViewById(R.id.favBtn);
        Checks.checkValue(button, "itemView.favBtn");
        adapterListener.onFavoriteClick(recipe, button);
    }
}
