/*
 * Forwards a tap to the tags listener's onAllTagsClick. It carries no tag, unlike
 * TagClickListener, which passes a name.
 */
package app.details.ui;

import android.view.View;

public final class AllTagsClickListener implements View.OnClickListener {
    public final TagsAdapter.TagsClickListener listener;
    public AllTagsClickListener(TagsAdapter.TagsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onAllTagsClick();
    }
}
