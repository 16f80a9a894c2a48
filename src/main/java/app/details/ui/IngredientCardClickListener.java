/*
 * Dispatches a tap on an ingredient card to one of two listener callbacks. The kind value fixed at
 * construction chooses the callback, and the same row is passed either way.
 */
package app.details.ui;

import android.view.View;

import app.recipes.CategoryTable;

/**
 * Kind 0 opens the ingredient; any other kind deletes it.
 */
public final class IngredientCardClickListener implements View.OnClickListener {
    public final IngredientsAdapter.IngredientActionListener listener;
    public final int kind;
    public final CategoryTable table;
    public IngredientCardClickListener(IngredientsAdapter.IngredientActionListener listener, int kind, CategoryTable table) {
        this.listener = listener;
        this.kind = kind;
        this.table = table;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                listener.onIngredientsClick(table);
                break;
            // Every kind other than 0, negatives included, lands here. A new kind reaches
            // onDeleteIngredient unless it gets its own case.
            default:
                listener.onDeleteIngredient(table);
                break;
        }
    }
}
