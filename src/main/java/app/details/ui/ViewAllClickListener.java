/*
 * Forwards a tap to the details adapter's listener as onViewAllClick. No recipe or other data is
 * passed.
 */
package app.details.ui;

import android.view.View;

public final class ViewAllClickListener implements View.OnClickListener {
    public final RecipeDetailsAdapter.AdapterListener listener;
    public ViewAllClickListener(RecipeDetailsAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onViewAllClick();
    }
}
