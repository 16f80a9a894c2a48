/*
 * Save handler for the reminder form. It first rejects a chosen date and time earlier than the
 * reference calendar by showing both error icons, then rejects an empty title with a red toast.
 * Otherwise it fills the reminder from the title and the fragment's shared calendar, and sets or
 * cancels its alarm. It finally stores the reminder through the view model's repository and goes
 * back.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.talnolor.vegetarianrecipes.R;
import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import kotlin.jvm.internal.Ref;

import model.Recipe;

import app.recipes.RecipeRepository;

import utils.DateUtils;
import utils.ReminderAlarm;

import viewmodel.ReminderViewModel;

import java.util.Calendar;

/**
 * Validates the reminder form and saves the reminder once the chosen time is not in the past
 * and a title was entered.
 */
public final class ReminderSaveClickListener implements View.OnClickListener {
    public final CreateEditReminderFragment fragment;
    public final Calendar nowCalendar;
    public final EditText titleInput;
    public final Recipe reminder;
    public final Ref.BooleanRef remindedMe;

    public ReminderSaveClickListener(CreateEditReminderFragment fragment, Calendar nowCalendar,
                                     EditText titleInput, Recipe reminder, Ref.BooleanRef remindedMe) {
        this.fragment = fragment;
        this.nowCalendar = nowCalendar;
        this.titleInput = titleInput;
        this.reminder = reminder;
        this.remindedMe = remindedMe;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = fragment.calendar;
        // Both times are rendered with the same format and parsed as longs, so they compare as
        // numbers; a time equal to the reference is not less and passes.
        if (Long.parseLong(DateUtils.timeAndDateFormat.format(calendar.getTime())) <
                Long.parseLong(DateUtils.timeAndDateFormat.format(nowCalendar.getTime()))
        ) {
            ((ImageView) fragment.findCachedViewById(R.id.error_date)).setVisibility(View.VISIBLE);
            ((ImageView) fragment.findCachedViewById(R.id.error_time)).setVisibility(View.VISIBLE);
            // Returning here leaves the reminder unchanged and the title unchecked.
            return;
        }

        Editable editable;
        CharSequence charSequence;
        EditText editText = titleInput;
        Boolean bool = null;
        if (editText != null && (editable = editText.getText()) != null) {
            charSequence = editable;
            bool = charSequence.length() == 0;
        }
        if (bool) {
            // The null checks on the toast's view and its message let the toast still show when no
            // view is available, only without the red background and white text.
            Toast toast = Toast.makeText(fragment.getContext(), R.string.toast_title_empty, Toast.LENGTH_SHORT);
            View view2 = toast.getView();
            if (view2 != null) {
                Drawable background = view2.getBackground();
                if (background != null) {
                    background.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                }
            }
            TextView textView;
            if (view2 != null) {
                textView = (TextView) view2.findViewById(android.R.id.message);
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setTextColor(Color.WHITE);
            }
            toast.show();
        } else {
            CharSequence charSequence2 = titleInput.getText();
            String value = charSequence2 != null ? charSequence2.toString() : null;
            reminder.title = value;
            Calendar calendar2 = fragment.calendar;
            // The stored date is taken before the seconds are cleared below.
            reminder.reminderDate = DateUtils.formatStorageDate(calendar2);
            reminder.reminderType = 1;
            // remindMe copies the flag from the shared BooleanRef at click time, so later changes
            // to the ref do not reach this reminder.
            reminder.remindMe = remindedMe.element;
            int id = reminder.id;
            if (remindedMe.element) {
                Calendar calendar3 = fragment.calendar;
                // Seconds are zeroed so the alarm lands on the start of the chosen minute, e.g.
                // 14:30:42 becomes 14:30:00.
                calendar3.set(Calendar.SECOND, 0);
                ReminderAlarm reminderAlarm = new ReminderAlarm(
                        fragment.getActivity() != null ? fragment.getActivity().getApplicationContext() : null);
                Calendar calendar4 = fragment.calendar;
                reminderAlarm.setAlarm(calendar4, id);
            } else {
                new ReminderAlarm(
                        fragment.getActivity() != null ? fragment.getActivity().getApplicationContext() : null
                ).cancelAlarm(id);
            }
            ReminderViewModel reminderViewModel = fragment.viewModel;
            RecipeRepository repository = reminderViewModel.repository;
            if (repository != null) {
                // Insertion is skipped when the view model has no repository, yet the screen still
                // goes back.
                repository.insertRecipe(reminder);
            }
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Going back closes the form only after the alarm and save calls have run.
                activity.onBackPressed();
            }
        }
    }
}
