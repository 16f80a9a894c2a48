/*
 * Shows search results in a RecyclerView and highlights the searched text inside each recipe name.
 * The adapter keeps a public recipes list and a searchString, both read on every bind with no
 * diffing, so callers change them and then notify the adapter. Each bind passes the recipe,
 * listener, search text and context to the static SearchViewHolder.setData. setData sends card
 * taps to SearchRecipeClick and favorite taps to SearchFavoriteClickListener, both reporting
 * through SearchClickListener.
 */
package app.details.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnolor.vegetarianrecipes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import images.ImageLoader;
import model.Recipe;

public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Recipe> recipes = new ArrayList<Recipe>();
    public final SearchClickListener recipeClickListener;
    public final Context context;
    /**
     * This string is matched as it stands against the lowercased recipe name, so only text equal
     * to part of that lowercased name is highlighted.
     */
    public String searchString = "";

    public interface SearchClickListener {
        void onFavoriteClick(Recipe recipeTable, FloatingActionButton fab);

        void onRecipeClick(Recipe recipeTable);
    }

    public SearchAdapter(Context context, SearchClickListener onRRecipeClick) {
        super();
        this.context = context;
        recipeClickListener = onRRecipeClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_modified, parent, false);
        return new SearchAdapter.SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Recipe recipe = recipes.get(position);
        ((SearchViewHolder) holder).setData(recipe, recipeClickListener, searchString, context);
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setData(Recipe recipeTable, SearchClickListener recipeClick, String searchString, Context context) {
            itemView.findViewById(R.id.mainCard).setOnClickListener(new SearchRecipeClick(recipeClick, recipeTable));
            // The holder itself is passed so the listener finds favBtn when the tap happens.
            itemView.findViewById(R.id.favBtn).setOnClickListener(new SearchFavoriteClickListener(recipeClick, recipeTable, this));

            // A favorite value of 0 shows the plain icon and any other value the red one, set in
            // both cases for recycled rows.
            if (recipeTable.favorite == 0)
                ((FloatingActionButton) itemView.findViewById(R.id.favBtn)).setImageResource(R.drawable.ic_favorite);
            else
                ((FloatingActionButton) itemView.findViewById(R.id.favBtn)).setImageResource(R.drawable.ic_favorite_red);

            ((TextView) itemView.findViewById(R.id.recipeName)).setText(recipeTable.name);
            ((TextView) itemView.findViewById(R.id.native_text)).setText(recipeTable.type);
            ((TextView) itemView.findViewById(R.id.recipeTime)).setText(recipeTable.totalTime);

            ImageLoader.load(itemView.getContext(), recipeTable.imageUrl, itemView.findViewById(R.id.native_icon_image));

            // highlight the searched text in the recipe name
            String name = recipeTable.name.toLowerCase(Locale.getDefault());
            // Example: name "Lentil Soup" and searchString "soup" give "lentil soup", startIndex 7
            // and endIndex 11, so "Soup" is styled; with no match, the plain name set above stays.
            if (name.contains(searchString)) {
                int startIndex = name.indexOf(searchString);
                int endIndex = startIndex + searchString.length();

                // The single empty state set matches every state, so the red color applies
                // whatever state the view is in.
                ColorStateList textColor = new ColorStateList(
                        new int[][]{new int[]{}},
                        new int[]{ContextCompat.getColor(context, android.R.color.holo_red_dark)}
                );

                // A null family keeps the current typeface family, BOLD sets the style and -1
                // leaves the text size unchanged, so only weight and color change.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, textColor, null);
                // The span goes over the text just set from recipeTable.name, using indices found
                // in the lowercased copy of that name.
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(((TextView) itemView.findViewById(R.id.recipeName)).getText());

                spannable.setSpan(highlightSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView) itemView.findViewById(R.id.recipeName)).setText(spannable);
            }
        }
    }
}
