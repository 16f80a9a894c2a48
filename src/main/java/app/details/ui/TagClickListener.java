/*
 * Forwards a tap to the tags listener's onTagClick with the tag name fixed at construction, so
 * each tag item reports its own name.
 */
package app.details.ui;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    public final TagsAdapter.TagsClickListener listener;
    public final String name;
    public TagClickListener(TagsAdapter.TagsClickListener listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        listener.onTagClick(name);
    }
}
