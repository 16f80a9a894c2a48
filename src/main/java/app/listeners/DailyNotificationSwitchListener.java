/*
 * Handles the About screen's daily-notification switch. It stores the switch state under the
 * "ShowDailyNotification" preference key and then either schedules the daily reminder through
 * ReminderAlarm or cancels it. Cancelling builds a broadcast PendingIntent for DailyAlarmReceiver
 * and passes it to AlarmManager.cancel. The write goes through the editor the caller passes in,
 * and the final log line reads the value back through the preferences.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import utils.ReminderAlarm;

import com.talnolor.vegetarianrecipes.fragments.AboutFragment;
import com.talnolor.vegetarianrecipes.receiver.DailyAlarmReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class DailyNotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final AboutFragment fragment;
    public final SharedPreferences preferences;

    public DailyNotificationSwitchListener(SharedPreferences.Editor editor, AboutFragment aboutFragment, SharedPreferences sharedPreferences) {
        this.editor = editor;
        this.fragment = aboutFragment;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultCode = AboutFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        SharedPreferences.Editor editor = this.editor;
        if (isChecked) {
            if (editor != null) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A null editor stores nothing, but the alarm is still scheduled or
                // cancelled.
                SharedPreferences.Editor putBoolean = editor.putBoolean("ShowDailyNotification", true);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
            AboutFragment aboutFragment = this.fragment;
            // requireContext throws IllegalStateException if the fragment is no longer attached,
            // so the alarm step fails after the preference has been written.
            new ReminderAlarm(aboutFragment.requireContext()).schedule();
        } else {
            if (editor != null) {
                SharedPreferences.Editor putBoolean2 = editor.putBoolean("ShowDailyNotification", false);
                if (putBoolean2 != null) {
                    putBoolean2.apply();
                }
            }
            AboutFragment aboutFragment2 = this.fragment;
            ReminderAlarm reminderAlarm = new ReminderAlarm(aboutFragment2.requireContext());
            // Cancel the pending daily alarm
            Context context = reminderAlarm.context;
            Object systemService;
            // If the alarm service is missing or is not an AlarmManager, alarmManager stays null
            // and the cancel below is skipped.
            if (context != null) {
                systemService = context.getSystemService(Context.ALARM_SERVICE);
            } else {
                systemService = null;
            }
            reminderAlarm.alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
            // AlarmManager.cancel removes alarms whose PendingIntent matches this one by request
            // code (0) and by intent, here an explicit intent for DailyAlarmReceiver. The
            // scheduling side must build the same pair for its alarm to be found.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, DailyAlarmReceiver.class), reminderAlarm.flag);
            Intrinsics.checkNotNullExpressionValue(broadcast, "Intent(context, DailyAla\u2026, intent, flag)\n        }");
            reminderAlarm.pendingIntent = broadcast;
            AlarmManager alarmManager = reminderAlarm.alarmManager;
            if (alarmManager != null) {
                alarmManager.cancel(broadcast);
            }
        }
        // Because apply() updates memory immediately, this read sees the new value when the editor
        // came from these preferences. With a null editor it logs the earlier stored value, or
        // false if none is set.
        Log.d("ContentValues", "ShowDailyNotification: " + this.preferences.getBoolean("ShowDailyNotification", false));
    }
}
