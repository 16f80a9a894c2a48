/*
 * Lists a recipe's ingredient rows in a RecyclerView, each with a checkbox, grouped under section
 * headers. ListAdapter diffs each submitted list with the constructor's callback. onBindViewHolder
 * passes the row, the click listener and the row's position to setData. setData compares the row's
 * section with the previous row's to decide whether the header shows. A tap on a row goes to an
 * IngredientItemClick built from the listener, the row and the holder.
 */
package app.details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.R;

import java.util.HashMap;
import java.util.Objects;

import app.recipes.CategoryTable;

/**
 * Rows are diffed by id. Their contents are compared on name, checked, text and section.
 */
public final class IngredientAdapter extends ListAdapter<CategoryTable, RecyclerView.ViewHolder> {

    public final Context context;
    public final IngredientClickListener ingredientClickListener;

    HashMap<CategoryTable, Boolean> map = new HashMap<CategoryTable, Boolean>();

    public IngredientAdapter(Context context, IngredientClickListener ingredientsItemClick) {
        super(new DiffUtil.ItemCallback<CategoryTable>() {
            @Override
            public boolean areItemsTheSame(@NonNull CategoryTable oldItem, @NonNull CategoryTable newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull CategoryTable oldItem, @NonNull CategoryTable newItem) {
                return Objects.equals(oldItem.recipeName, newItem.recipeName) && oldItem.checked == newItem.checked && Objects.equals(oldItem.text, newItem.text)
                        && Objects.equals(oldItem.section, newItem.section);
            }
        });
        this.context = context;
        this.ingredientClickListener = ingredientsItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ingredients_custom_layout, parent, false);
        return new IngredientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is passed on because whether the header shows depends on the neighbouring
        // item in the current list.
        CategoryTable ingredient = getItem(position);
        ((IngredientViewHolder) holder).setData(ingredient, ingredientClickListener, position);
    }

    public final class IngredientViewHolder extends RecyclerView.ViewHolder {

        public final TextView sectionText;
        public final TextView ingredientText;
        public final CheckBox checkBox;

        /**
         * sectionText refers to the same view that setData also reaches through a fresh
         * findViewById on ingredientSection.
         */
        public IngredientViewHolder(@NonNull View itemView) {
            super(itemView);

            sectionText = itemView.findViewById(R.id.ingredientSection);
            ingredientText = itemView.findViewById(R.id.ingredientText);
            checkBox = itemView.findViewById(R.id.checkBox);
        }

        public void setData(CategoryTable categoryTable, IngredientClickListener ingredientsItemClick, int position) {

            // the section header is only shown on the first item of a section
            String ingredientSection = categoryTable.section;
            // Visibility is set in both branches because holders are recycled. Example: sections
            // "Dough", "Dough", "Filling" show the header at position 0, hide it at 1 and show it
            // at 2; Objects.equals also treats two null sections as the same.
            if(position > 0 && Objects.equals(ingredientSection, getItem(position - 1).section)) {
                itemView.findViewById(R.id.ingredientSection).setVisibility(View.GONE);
            }
            else itemView.findViewById(R.id.ingredientSection).setVisibility(View.VISIBLE);
            // This runs after the neighbour check so it overrides a VISIBLE just set: a section
            // named exactly "ingredients" or "ingredient" never shows a header, while other
            // spellings or letter cases still do.
            if("ingredients".equals(ingredientSection) || "ingredient".equals(ingredientSection)) itemView.findViewById(R.id.ingredientSection).setVisibility(View.GONE);

            ((TextView) itemView.findViewById(R.id.ingredientSection)).setText(ingredientSection);
            sectionText.setText(ingredientSection);
            ingredientText.setText(categoryTable.text);

            boolean checked = categoryTable.checked;

            // The checkbox is set on every bind, in both states, so a recycled checkbox never
            // keeps the previous row's tick.
            checkBox.setChecked(checked);

            itemView.setOnClickListener(new IngredientItemClick(ingredientsItemClick, categoryTable, this));
        }
    }

    public interface IngredientClickListener {
        void onIngredientClick(CategoryTable categoryTable);
    }
}
