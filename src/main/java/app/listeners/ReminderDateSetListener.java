/*
 * Date picker callback for the reminder form that writes the picked date into the fragment's
 * shared calendar. It then posts the calendar's formatted text to the view model's date data. Hour
 * and minute stay as they were, so a time picked separately is kept.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import utils.DateUtils;

import viewmodel.ReminderViewModel;

import java.util.Calendar;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CreateEditReminderFragment fragment;

    public ReminderDateSetListener(CreateEditReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = fragment.calendar;
        calendar.set(Calendar.YEAR, year);
        Calendar calendar2 = fragment.calendar;
        // Both DatePicker and Calendar count months from 0, so March arrives as 2 and is stored as
        // is.
        calendar2.set(Calendar.MONTH, monthOfYear);
        Calendar calendar3 = fragment.calendar;
        calendar3.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ReminderViewModel reminderViewModel = fragment.viewModel;
        MutableLiveData<String> mutableLiveData = reminderViewModel.dateData;
        Calendar calendar4 = fragment.calendar;
        String formatDate = DateUtils.formatDate(calendar4);
        mutableLiveData.setValue(formatDate);
    }
}
