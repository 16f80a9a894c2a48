/*
 * Passes a tap on an ingredient row to onCheckClick, together with that row's text view and check
 * box, so the callee can toggle the item and restyle the row directly. IngredientsAdapter creates
 * one on each bind, capturing that bind's ingredient and holder.
 */
package app.details.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.R;

import app.recipes.CategoryTable;
import app.utils.Checks;

public final class IngredientClickListener implements View.OnClickListener {
    public final IngredientsAdapter.IngredientActionListener ingredientsClick;
    public final CategoryTable ingredient;
    public final IngredientsAdapter.IngredientViewHolder holder;
    public IngredientClickListener(IngredientsAdapter.IngredientActionListener ingredientsClick, CategoryTable ingredient, IngredientsAdapter.IngredientViewHolder holder) {
        this.ingredientsClick = ingredientsClick;
        this.ingredient = ingredient;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        IngredientsAdapter.IngredientActionListener ingredientActionListener = this.ingredientsClick;
        CategoryTable categoryTable = this.ingredient;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Checks.checkParameter(ingredientActionListener, "$ingredientsClick");
        Checks.checkParameter(categoryTable, "$ingredientsTable");
        Checks.checkParameter(viewHolder, "this$0");
        // The views are found at click time in the tapped row's item view, so the callee changes
        // exactly the views now on screen for that row.
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.ingredientText);
        Checks.checkValue(textView, "itemView.ingredientText");
        CheckBox checkBox = (CheckBox) viewHolder.itemView.findViewById(R.id.checkBox);
        Checks.checkValue(checkBox, "itemView.checkBox");
        ingredientActionListener.onCheckClick(categoryTable, textView, checkBox);
    }
}
