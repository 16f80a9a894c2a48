/*
 * Fills the create/edit reminder form each time a Recipe is emitted, and binds the form's controls
 * to that recipe. It first sets the fragment's calendar from the recipe's stored reminder date, or
 * from the current time when none is stored. It then writes the title, time and date into the
 * views. The time and date rows get picker listeners that read that fragment calendar when
 * clicked. The switch, save and delete buttons get listeners tied to this recipe.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talnolor.vegetarianrecipes.R;
import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import app.details.ui.ActionClickListener;
import model.Recipe;
import utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderEditObserver implements Observer {
    /**
     * The caller's calendar is passed to the save listener. It is not the fragment's calendar,
     * which is replaced on every emission.
     */
    public final Calendar calendar;
    public final TextView dateText;
    public final LinearLayout dateLayout;
    public final CreateEditReminderFragment fragment;
    /**
     * Any of the view fields may be null; each use below is guarded.
     */
    public final SwitchMaterial reminderSwitch;
    public final EditText titleField;
    public final TextView timeText;
    public final LinearLayout timeLayout;

    public ReminderEditObserver(CreateEditReminderFragment createEditReminderFragment, EditText editText, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, SwitchMaterial switchMaterial, Calendar calendar) {
        this.fragment = createEditReminderFragment;
        this.titleField = editText;
        this.timeLayout = linearLayout;
        this.dateLayout = linearLayout2;
        this.timeText = textView;
        this.dateText = textView2;
        this.reminderSwitch = switchMaterial;
        this.calendar = calendar;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        EditText editText = this.titleField;
        Calendar calendar = this.calendar;
        Recipe recipe = (Recipe) obj;
        int defaultCode = CreateEditReminderFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        CreateEditReminderFragment createEditReminderFragment = this.fragment;
        // A reminderDate of "0" means no date is stored. The current time is formatted and parsed
        // back, so both branches pass through the same storage format.
        if (Intrinsics.areEqual(recipe.reminderDate, "0")) {
            SimpleDateFormat simpleDateFormat = DateUtils.timeAndDateFormat;
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            str = DateUtils.formatStorageDate(instance);
        } else {
            str = recipe.reminderDate;
        }
        // Setting the calendar on every emission resets any date or time picked earlier in the
        // form back to the recipe's value.
        createEditReminderFragment.calendar = DateUtils.parseStorageDate(str);
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                // Clearing before appending keeps repeated emissions from stacking titles. For
                // example, a second emission of "Soup" leaves "Soup", not "SoupSoup".
                text.clear();
            }
        }
        if (editText != null) {
            Editable text2 = editText.getText();
            if (text2 != null) {
                text2.append(recipe.title);
            }
        }
        LinearLayout linearLayout = this.timeLayout;
        if (linearLayout != null) {
            // New listeners are set on each emission. They hold the fragment and read its calendar
            // at click time, so they see the value set above.
            linearLayout.setOnClickListener(new TimePickerClickListener(createEditReminderFragment));
        }
        LinearLayout linearLayout2 = this.dateLayout;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new DatePickerClickListener(createEditReminderFragment));
        }
        TextView textView = this.timeText;
        if (textView != null) {
            Calendar calendar2 = createEditReminderFragment.calendar;
            if (calendar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            Context context = createEditReminderFragment.getContext();
            // getContext() is null when the fragment is detached, and checkNotNull then throws
            // NullPointerException.
            Intrinsics.checkNotNull(context);
            textView.setText(DateUtils.formatTime(calendar2, context));
        }
        TextView textView2 = this.dateText;
        if (textView2 != null) {
            Calendar calendar3 = createEditReminderFragment.calendar;
            if (calendar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            textView2.setText(DateUtils.formatDate(calendar3));
        }
        // remindedMe.element starts from the recipe and is shared by the switch listener and the save
        // listener, so a toggle reaches the save without touching the recipe.
        Ref.BooleanRef remindedMe = new Ref.BooleanRef();
        // setChecked runs before the new ReminderSwitchListener is attached, so it does not write
        // the new holder. Only a listener left from an earlier emission could be notified.
        boolean reminded = remindedMe.element = recipe.remindMe;
        SwitchMaterial switchMaterial = this.reminderSwitch;
        if (switchMaterial != null) {
            switchMaterial.setChecked(reminded);
        }
        if (switchMaterial != null) {
            switchMaterial.setOnCheckedChangeListener(new ReminderSwitchListener(remindedMe));
        }
        ((MaterialButton) createEditReminderFragment.findCachedViewById(R.id.reminderBtn)).setOnClickListener(new ReminderSaveClickListener(createEditReminderFragment, calendar, editText, recipe, remindedMe));
        // The delete button is hidden only when the switch flag is off and reminderType is 0.
        // Otherwise its visibility is left as it was and is never made visible here. The button's
        // click listener is replaced on every emission.
        if (!recipe.remindMe && recipe.reminderType == 0) {
            ((MaterialButton) createEditReminderFragment.findCachedViewById(R.id.deleteBtn)).setVisibility(View.INVISIBLE);
        }
        ((MaterialButton) createEditReminderFragment.findCachedViewById(R.id.deleteBtn)).setOnClickListener(new ActionClickListener(recipe, 1, createEditReminderFragment));
    }
}
