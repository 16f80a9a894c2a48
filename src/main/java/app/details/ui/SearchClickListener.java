/*
 * Calls openSearch on its MoreButtonListener for each tap. The call does nothing unless that
 * listener overrides the interface default.
 */
package app.details.ui;

import android.view.View;

/**
 * Opens search from the home search bar.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final MoreButtonListener listener;
    public SearchClickListener(MoreButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.openSearch();
    }
}
