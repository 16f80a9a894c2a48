/*
 * Forwards a tap to the details adapter's listener as onHomeClick. No recipe or other data goes
 * with it.
 */
package app.details.ui;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final RecipeDetailsAdapter.AdapterListener listener;
    public HomeClickListener(RecipeDetailsAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onHomeClick();
    }
}
