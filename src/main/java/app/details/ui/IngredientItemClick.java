/*
 * Forwards a tap on an ingredient item to the ingredient adapter's listener, passing the
 * ingredients_table row given at construction. The callback gets the row bound to that item, not
 * the tapped view.
 */
package app.details.ui;

import android.view.View;

import app.recipes.CategoryTable;

public final class IngredientItemClick implements View.OnClickListener {
    public final IngredientAdapter.IngredientClickListener listener;
    public final CategoryTable categoryTable;
    public final IngredientAdapter.IngredientViewHolder holder;
    public IngredientItemClick(IngredientAdapter.IngredientClickListener listener, CategoryTable categoryTable, IngredientAdapter.IngredientViewHolder holder) {
        this.listener = listener;
        this.categoryTable = categoryTable;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        listener.onIngredientClick(categoryTable);
    }
}
