/*
 * Mirrors the reminder switch into a Ref.BooleanRef passed in by the caller. Other listeners
 * holding the same instance read the latest value.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The caller owns this holder, and several listeners can share the same instance.
     */
    public final Ref.BooleanRef remindedMe;

    public ReminderSwitchListener(Ref.BooleanRef remindedMe) {
        this.remindedMe = remindedMe;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultCode = CreateEditReminderFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.remindedMe, "$remindedMe");
        // Only writes the shared remindedMe.element; nothing is persisted here, and later readers see
        // the latest toggle.
        this.remindedMe.element = isChecked;
    }
}
