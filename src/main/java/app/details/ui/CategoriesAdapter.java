/*
 * Shows a list of category strings as tappable rows. Each row displays its category with "Recipes"
 * removed, and a tap sends the full, unchanged string to the CategoryClickListener given at
 * construction. The adapter keeps the caller's list object rather than a copy, so the row count
 * follows that list.
 */
package app.details.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.R;

import app.utils.Checks;

import java.util.List;

public final class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not copied, and must not be null, because getItemCount reads its size directly.
     */
    public final List<String> categories;
    public final CategoryClickListener categoryClick;

    public CategoriesAdapter(List<String> categories, CategoryClickListener categoriesBtnClick) {
        Checks.checkParameter(categoriesBtnClick, "categoriesBtnClick");
        this.categories = categories;
        categoryClick = categoriesBtnClick;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Checks.checkParameter(parent, "parent");
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_item_custom_layout, parent, false);
        Checks.checkValue(inflatedView, "from(parent.context).inf…rent, false\n            )");
        return new CategoryViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        String category = categories.get(position);
        Checks.checkParameter(category, "category");
        CategoryClickListener categoryClickListener = categoryClick;
        Checks.checkParameter(categoryClickListener, "categoriesBtnClick");
        // Every occurrence is removed, so "DessertRecipes" shows as "Dessert" while the listener
        // still receives "DessertRecipes".
        String label = category.replace("Recipes", "");
        ((TextView) viewHolder.itemView.findViewById(R.id.recipeType)).setText(label);
        // A new listener is set on each bind and replaces the one a recycled row still holds from
        // its previous category.
        viewHolder.itemView.setOnClickListener(new CategoryItemClickListener(categoryClickListener, category));
    }

    public interface CategoryClickListener {
        void onCategoryClick(String category);
    }
}
