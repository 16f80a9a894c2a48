package app.listeners;

import android.widget.CompoundButton;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import v7.f_2;
import v7.h_2;

/**
 * Records the reminder switch state for the form.
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final h_2 remindedMe;

    public ReminderSwitchListener(h_2 remindedMe) {
        this.remindedMe = remindedMe;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultCode = CreateEditReminderFragment.defaultCode;
        f_2.e(this.remindedMe, "$remindedMe");
        // Only writes the shared remindedMe.g; nothing is persisted here, and later readers see
        // the latest toggle.
        this.remindedMe.g = isChecked;
    }
}
