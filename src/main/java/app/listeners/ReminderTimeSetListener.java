/*
 * Time picker callback for the reminder form that sets hour and minute on the fragment's shared
 * calendar. It then posts the formatted time to the view model's time data. The date fields are
 * left untouched.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import utils.DateUtils;

import viewmodel.ReminderViewModel;

import java.util.Calendar;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CreateEditReminderFragment fragment;

    public ReminderTimeSetListener(CreateEditReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = fragment.calendar;
        // hourOfDay uses the 24-hour clock, so 2:30 PM arrives as 14 and 30.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        Calendar calendar2 = fragment.calendar;
        calendar2.set(Calendar.MINUTE, minute);
        ReminderViewModel reminderViewModel = fragment.viewModel;
        MutableLiveData<String> mutableLiveData = reminderViewModel.timeData;
        Calendar calendar3 = fragment.calendar;
        // The formatter is given the fragment's context, and requireContext throws if the fragment
        // is not attached.
        String formatTime = DateUtils.formatTime(calendar3, fragment.requireContext());
        mutableLiveData.setValue(formatTime);
    }
}
