/*
 * Opens a time picker seeded with the hour and minute of the fragment's calendar, shown in the
 * device's 12- or 24-hour style. The chosen time goes to a ReminderTimeSetListener bound to the
 * same fragment.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {
    public final CreateEditReminderFragment fragment;

    public TimePickerClickListener(CreateEditReminderFragment createEditReminderFragment) {
        this.fragment = createEditReminderFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = CreateEditReminderFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Context context = this.fragment.requireContext();
        // The listener receives the fragment itself rather than the time values.
        ReminderTimeSetListener reminderTimeSetListener = new ReminderTimeSetListener(this.fragment);
        Calendar calendar = this.fragment.calendar;
        if (calendar != null) {
            // HOUR_OF_DAY (0–23) is what the dialog expects in both display modes.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            Calendar calendar2 = this.fragment.calendar;
            if (calendar2 != null) {
                int minute = calendar2.get(Calendar.MINUTE);
                // The flag changes only how the dialog displays and takes input; the hour stays
                // 0–23. For example, 18:05 is passed as hour 18 and shown as 6:05 PM in 12-hour
                // mode.
                boolean is24HourFormat = DateFormat.is24HourFormat(this.fragment.requireContext());
                new TimePickerDialog(context, reminderTimeSetListener, hour, minute, is24HourFormat).show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // An unset fragment calendar throws UninitializedPropertyAccessException naming
        // "calendar", and no dialog opens.
        Intrinsics.throwUninitializedPropertyAccessException("calendar");
        throw null;
    }
}
