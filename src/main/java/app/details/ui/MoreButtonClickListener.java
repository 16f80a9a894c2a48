/*
 * Forwards a tap to openTagsResults. That call does nothing unless the screen's MoreButtonListener
 * overrides the interface default.
 */
package app.details.ui;

import android.view.View;

public final class MoreButtonClickListener implements View.OnClickListener {
    public final MoreButtonListener listener;
    public MoreButtonClickListener(MoreButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.openTagsResults();
    }
}
