/*
 * Renders a flat shopping list of ingredient rows, grouped on screen by recipe and section by
 * comparing each row with the one before it. Each bind connects three tap targets to one
 * IngredientActionListener: the card, the favourite button and the whole row. Checked items are
 * drawn struck through in bold italic. The list starts empty and is replaced through its public
 * field, so grouping only works when rows of one recipe and section sit next to each other.
 */
package app.details.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnolor.vegetarianrecipes.R;

import app.recipes.CategoryTable;
import app.utils.Checks;
import images.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class IngredientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final IngredientActionListener ingredientsClick;

    /**
     * Public and reassignable. Order matters because headers and section titles are hidden by
     * comparing each element with the one before it.
     */
    public List<CategoryTable> ingredients;

    public IngredientsAdapter(IngredientActionListener onIngredientsClick) {
        Checks.checkParameter(onIngredientsClick, "onIngredientsClick");
        ingredientsClick = onIngredientsClick;
        ingredients = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return ingredients.size();
    }

    public static final class IngredientViewHolder extends RecyclerView.ViewHolder {
        public IngredientViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Checks.checkParameter(parent, "parent");
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_custom_layout, parent, false);
        Checks.checkValue(inflatedView, "inflatedView");
        return new IngredientViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IngredientViewHolder viewHolder = (IngredientViewHolder) holder;
        // Example: if rows 3 and 4 share a recipe, row 4 hides its header and row 0 always shows
        // one. A section title is hidden only when both section and recipe match the previous row,
        // so the same section under a new recipe is shown again; "ingredients" and "ingredient"
        // are hidden at every position.
        CategoryTable ingredientsTable = ingredients.get(position);
        // Rows of the same recipe share one header
        if (position > 0 && Checks.isEqual(ingredientsTable.recipeName, ingredients.get(position - 1).recipeName))
            ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.header_layout2)).setVisibility(View.GONE);
        else
            ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.header_layout2)).setVisibility(View.VISIBLE);
        // Repeated or generic section titles are hidden
        if ((position > 0 && Checks.isEqual(ingredientsTable.section, ingredients.get(position - 1).section) && Checks.isEqual(ingredientsTable.recipeName, ingredients.get(position - 1).recipeName)) ||
                Checks.isEqual(ingredientsTable.section, "ingredients") ||
                Checks.isEqual(ingredientsTable.section, "ingredient"))
            ((TextView) viewHolder.itemView.findViewById(R.id.ingredientSection)).setVisibility(View.GONE);
        else
            ((TextView) viewHolder.itemView.findViewById(R.id.ingredientSection)).setVisibility(View.VISIBLE);

        Checks.checkParameter(ingredientsTable, "ingredientsTable");
        IngredientActionListener ingredientActionListener = ingredientsClick;
        Checks.checkParameter(ingredientActionListener, "ingredientsClick");
        ((MaterialCardView) viewHolder.itemView.findViewById(R.id.mainCard)).setOnClickListener(new IngredientCardClickListener(ingredientActionListener, 0, ingredientsTable));
        ((FloatingActionButton) viewHolder.itemView.findViewById(R.id.favBtn)).setOnClickListener(new IngredientFavoriteClickListener(ingredientActionListener, ingredientsTable));
        // Both branches set the check box, paint flags and typeface, because a recycled view keeps
        // the previous row's state. Checked items
        // are struck through. Setting 0 clears every paint flag, not just strike-through.
        if (!ingredientsTable.checked) {
            ((CheckBox) viewHolder.itemView.findViewById(R.id.checkBox)).setChecked(false);
            ((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setPaintFlags(0);
            ((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        } else {
            ((CheckBox) viewHolder.itemView.findViewById(R.id.checkBox)).setChecked(true);
            ((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setTypeface(Typeface.DEFAULT_BOLD, Typeface.ITALIC);
        }

        // A tap anywhere on the row reaches onCheckClick with this row's text view and check box,
        // so toggling can restyle the row without waiting for a rebind.
        viewHolder.itemView.setOnClickListener(new IngredientClickListener(ingredientActionListener, ingredientsTable, viewHolder));

        ((TextView) viewHolder.itemView.findViewById(R.id.ingredientSection)).setText(ingredientsTable.section);
        ((TextView) viewHolder.itemView.findViewById(R.id.ingredientText)).setText(ingredientsTable.text);
        ((TextView) viewHolder.itemView.findViewById(R.id.recipeName)).setText(ingredientsTable.recipeName);
        ((TextView) viewHolder.itemView.findViewById(R.id.native_text)).setText(ingredientsTable.recipeType);
        // The row image comes from ingredientsTable.image and is loaded through ImageLoader with
        // the row view's context, after all text fields are set.
        Context context = viewHolder.itemView.getContext();
        Checks.checkValue(context, "itemView.context");
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.native_icon_image);
        Checks.checkValue(imageView, "itemView.native_icon_image");
        ImageLoader.load(context, ingredientsTable.image, imageView);
    }

    /**
     * A later rebind shows only the item's checked field, so changes onCheckClick makes to the
     * views last only until then unless that field is updated too.
     */
    public interface IngredientActionListener {
        void onIngredientsClick(CategoryTable ingredientsTable);

        void onDeleteIngredient(CategoryTable ingredientsTable);

        void onCheckClick(CategoryTable ingredientsTable, TextView textView, CheckBox checkBox);
    }
}
