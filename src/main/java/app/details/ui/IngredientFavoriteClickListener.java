/*
 * Forwards a tap to onDeleteIngredient with the row fixed at construction. This is the same call a
 * non-zero kind of IngredientCardClickListener makes, with no kind to choose by.
 */
package app.details.ui;

import android.view.View;

import app.recipes.CategoryTable;

public final class IngredientFavoriteClickListener implements View.OnClickListener {
    public final IngredientsAdapter.IngredientActionListener listener;
    public final CategoryTable table;
    public IngredientFavoriteClickListener(IngredientsAdapter.IngredientActionListener listener, CategoryTable table) {
        this.listener = listener;
        this.table = table;
    }

    @Override
    public void onClick(View view) {
        listener.onDeleteIngredient(table);
    }
}
