/*
 * Forwards a tap to the categories listener with the category string fixed at construction. Each
 * bound item therefore reports its own category, whatever view was tapped.
 */
package app.details.ui;

import android.view.View;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoriesAdapter.CategoryClickListener listener;
    public final String category;
    public CategoryItemClickListener(CategoriesAdapter.CategoryClickListener listener, String category) {
        this.listener = listener;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        listener.onCategoryClick(category);
    }
}
