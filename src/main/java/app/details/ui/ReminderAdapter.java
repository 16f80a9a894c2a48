/*
 * Shows recipe reminders, each with title, date, time, weekday, recipe name and calories, a
 * remind-me switch and a favorite icon, under one date header per day. The adapter keeps a plain
 * public list, recipes, with no diffing, so whoever changes that list must notify the adapter.
 * onBindViewHolder decides whether the header shows by comparing the day part of this reminder's
 * stored date with the previous one's. setData then fills the views and sends click and long click
 * on mainCard to ReminderClickListener.
 */
package app.details.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talnolor.vegetarianrecipes.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import utils.DateUtils;
import images.ImageLoader;
import model.Recipe;

public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount and onBindViewHolder read this list directly, so replacing or editing it shows
     * nothing until the adapter is notified.
     */
    public List<Recipe> recipes = new ArrayList<Recipe>();
    public final ReminderClickListener reminderClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reminder_custom_layout_modified, parent, false);
        return new ReminderViewHolder(view);
    }

    public ReminderAdapter(ReminderClickListener onRRecipeClick) {
        super();
        reminderClickListener = onRRecipeClick;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReminderViewHolder reminderHolder = (ReminderViewHolder) holder;
        Recipe recipe = recipes.get(position);

        // the date header is only shown on the first reminder of a day
        reminderHolder.itemView.findViewById(R.id.reminderDate).setVisibility(View.VISIBLE);
        // Position 0 always keeps its header because it has no previous reminder to compare with.
        if (position > 0) {
            // The first 8 characters of reminderDate act as the day key; "0" (no date) counts as
            // today, as in setData.
            String today = DateUtils.formatStorageDate(Calendar.getInstance());
            String prevDate = recipes.get(position - 1).reminderDate;
            // Example: two adjacent reminders whose stored strings share their first 8 characters
            // hide the second one's header, and a "0" reminder next to one stored for today shares
            // that header too.
            String adapterDate = ("0".equals(recipe.reminderDate) ? today : recipe.reminderDate).substring(0, 8);
            String prevAdapterDate = ("0".equals(prevDate) ? today : prevDate).substring(0, 8);

            if (adapterDate.equals(prevAdapterDate)) {
                reminderHolder.itemView.findViewById(R.id.reminderDate).setVisibility(View.GONE);
            }
        }

        reminderHolder.setData(recipe, reminderClickListener);
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    public interface ReminderClickListener {
        void onItemClick(Recipe recipeTable);

        void onItemLongClick(Recipe recipeTable);
    }

    /**
     * The holder is static and has no adapter context, so setData takes the context from itemView
     * when formatting the time and loading the image.
     */
    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {

        public ReminderViewHolder(@NonNull View itemView) {
            super(itemView);

        }

        public void setData(Recipe recipeTable, ReminderClickListener recipeClick) {

            itemView.findViewById(R.id.mainCard).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recipeClick.onItemClick(recipeTable);
                }
            });
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire for it.
            itemView.findViewById(R.id.mainCard).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    recipeClick.onItemLongClick(recipeTable);
                    return true;
                }
            });

            ((TextView) itemView.findViewById(R.id.reminderTitle)).setText(recipeTable.title);

            // "0" means no date was stored, so today is used
            Calendar cal = Calendar.getInstance();
            String reminderDate;
            if ("0".equals(recipeTable.reminderDate)) {
                reminderDate = DateUtils.formatStorageDate(cal);
            }
            else reminderDate = recipeTable.reminderDate;
            // The date is parsed into one Calendar so the same instant feeds the date, weekday and
            // time views below.
            Calendar calendar = DateUtils.parseStorageDate(reminderDate);

            SpannableStringBuilder dateMonthYear = new SpannableStringBuilder();
            SpannableString dateSp = new SpannableString(String.valueOf(DateUtils.date.format(calendar.getTime()) + " "));
            // Only the day part is enlarged, to 1.3 times the text size; month and year follow at
            // normal size, separated by spaces.
            dateSp.setSpan(new RelativeSizeSpan(1.3f), 0, dateSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString monthSp = new SpannableString(String.valueOf(DateUtils.month.format(calendar.getTime()) + " "));
            SpannableString yearSp = new SpannableString(String.valueOf(DateUtils.year.format(calendar.getTime())));
            yearSp.setSpan(new RelativeSizeSpan(1f), 0, dateSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            dateMonthYear.append(dateSp);
            dateMonthYear.append(monthSp);
            dateMonthYear.append(yearSp);

            ((TextView) itemView.findViewById(R.id.reminderDate)).setText(dateMonthYear);
            ((TextView) itemView.findViewById(R.id.reminderTime)).setText(DateUtils.formatTime(calendar, itemView.getContext()));

            ((TextView) itemView.findViewById(R.id.reminderWeekOfDay)).setText(DateUtils.weekDayOfWeek.format(calendar.getTime()));

            ((TextView) itemView.findViewById(R.id.recipeName)).setText(recipeTable.name);
            ((TextView) itemView.findViewById(R.id.recipeCalorie)).setText(recipeTable.calories + " Kcal");

            ((SwitchMaterial) itemView.findViewById(R.id.remindMe)).setChecked(recipeTable.remindMe);

            ImageLoader.load(itemView.getContext(), recipeTable.imageUrl, itemView.findViewById(R.id.recipeImage));

            // A favorite value of 0 shows the plain icon and any other value the red one; both
            // cases are set so a recycled row doesn't keep the old icon.
            if (recipeTable.favorite == 0)
                ((ImageView) itemView.findViewById(R.id.recipeFav)).setImageResource(R.drawable.ic_favorite);
            else ((ImageView) itemView.findViewById(R.id.recipeFav)).setImageResource(R.drawable.ic_favorite_red);
        }
    }
}
