/*
 * Opens a date picker seeded with the year, month and day of the fragment's calendar. The chosen
 * date goes to a ReminderDateSetListener bound to the same fragment.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {
    public final CreateEditReminderFragment fragment;

    public DatePickerClickListener(CreateEditReminderFragment createEditReminderFragment) {
        this.fragment = createEditReminderFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = CreateEditReminderFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Context context = this.fragment.requireContext();
        // The listener receives the fragment itself rather than the date values.
        ReminderDateSetListener reminderDateSetListener = new ReminderDateSetListener(this.fragment);
        Calendar calendar = this.fragment.calendar;
        if (calendar != null) {
            int year = calendar.get(Calendar.YEAR);
            Calendar calendar2 = this.fragment.calendar;
            if (calendar2 != null) {
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so it
                // is passed unchanged. For example, a calendar in March passes 2.
                int month = calendar2.get(Calendar.MONTH);
                Calendar calendar3 = this.fragment.calendar;
                if (calendar3 != null) {
                    int day = calendar3.get(Calendar.DAY_OF_MONTH);
                    // show() returns at once. The picked date arrives later through the listener.
                    new DatePickerDialog(context, reminderDateSetListener, year, month, day).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // Reached when the fragment's calendar was never set. It throws
        // UninitializedPropertyAccessException naming "calendar", and no dialog opens.
        Intrinsics.throwUninitializedPropertyAccessException("calendar");
        throw null;
    }
}
