/*
 * Shows recipe tags as chips labelled "# " plus the tag in upper case, and reports a tap with the
 * tag string as stored. As a ListAdapter it takes new lists through submitList and diffs them
 * against the current list. Tags are plain strings, so both identity and content checks come down
 * to string equality. The context given at construction is used for inflating every chip.
 */
package app.details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.talnolor.vegetarianrecipes.R;

import app.utils.Checks;

import java.util.Locale;

public final class TagsAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {

    public final Context context;
    public final TagsClickListener tagsClick;

    public TagsAdapter(Context context, TagsClickListener tagsClick) {
        // Identity and contents use the same equality, so a tag whose text changes is treated as
        // one removal plus one insertion, never as an in-place update.
        super(new DiffUtil.ItemCallback<String>() {

            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                return Checks.isEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                return Checks.isEqual(oldItem, newItem);
            }
        });
        Checks.checkParameter(context, "context");
        Checks.checkParameter(tagsClick, "tagsClick");
        this.context = context;
        this.tagsClick = tagsClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Checks.checkParameter(parent, "parent");
        // Inflation uses the constructor's context rather than the parent's, so the chips take
        // that context's theme.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.recipe_tags_custom_layout, parent, false);
        Checks.checkValue(inflatedView, "from(context)\n          …om_layout, parent, false)");
        return new TagViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        String tag = getItem(position);
        Checks.checkValue(tag, "getItem(position)");
        String name = tag;
        TagsClickListener tagsClickListener = tagsClick;
        Checks.checkParameter(tagsClickListener, "tagsClick");
        // Upper-casing follows the device's default locale: "quick" becomes "# QUICK", but under a
        // Turkish locale "i" becomes dotted "İ".
        Locale locale = Locale.getDefault();
        Checks.checkValue(locale, "getDefault()");
        String upperTag = name.toUpperCase(locale);
        Checks.checkValue(upperTag, "this as java.lang.String).toUpperCase(locale)");
        holder.tagChip.setText("# " + upperTag);
        // The listener receives the original tag, not the upper-cased label.
        holder.tagChip.setOnClickListener(new TagClickListener(tagsClickListener, name));
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final Chip tagChip;

        public TagViewHolder(View view) {
            super(view);
            // The row layout must contain tag_text, and that view must be a Chip, or the cast
            // fails when the holder is created.
            View tagView = view.findViewById(R.id.tag_text);
            Checks.checkValue(tagView, "itemView.findViewById(R.id.tag_text)");
            tagChip = (Chip) tagView;
        }
    }

    /**
     * Only onTagClick is wired in this adapter, through TagClickListener on each chip.
     */
    public interface TagsClickListener {
        void onAllTagsClick();

        void onTagClick(String str);
    }
}
