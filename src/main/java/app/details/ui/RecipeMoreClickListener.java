/*
 * Holds one home section and a MoreButtonListener. Each tap sends that section's title as the
 * query.
 */
package app.details.ui;

import android.view.View;

import com.talnolor.vegetarianrecipes.model.RecipeHomeVerticalModel;

/**
 * Opens the search results for a home section's title.
 */
public final class RecipeMoreClickListener implements View.OnClickListener {
    public final MoreButtonListener listener;
    public final RecipeHomeVerticalModel section;
    public RecipeMoreClickListener(MoreButtonListener listener, RecipeHomeVerticalModel section) {
        this.listener = listener;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        // The title is read when the tap happens. openSearchQuery is a no-op default unless the
        // screen's listener overrides it.
        listener.openSearchQuery(section.getTitle());
    }
}
