/*
 * Looks up one AlarmManager from the context at construction, and schedule, setAlarm and
 * cancelAlarm all hand it PendingIntents for DailyAlarmReceiver. setAlarm and cancelAlarm build
 * the recipe intent through the same recipeIntent, which is what lets a cancel find the alarm that
 * was set. pendingIntent keeps whichever intent was built last.
 */
package utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.talnolor.vegetarianrecipes.receiver.DailyAlarmReceiver;

import java.util.Calendar;

/**
 * Sets and cancels the alarms that DailyAlarmReceiver turns into notifications: the daily one
 * (request code 0) and one per recipe reminder (request code and "recipeID" extra = recipe id).
 */
public final class ReminderAlarm {
    public static final int DAILY_HOUR = 9;
    public final Context context;
    /**
     * FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and replaces its extras.
     * FLAG_IMMUTABLE states the mutability that recent Android versions require.
     */
    public final int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;

    public ReminderAlarm(Context context) {
        this.context = context;
        alarmManager = context != null ? (AlarmManager) context.getSystemService(Context.ALARM_SERVICE) : null;
    }

    /** Repeats every day at DAILY_HOUR o'clock, from the next such time on. */
    public void schedule() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, DAILY_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // If 9:00 today has already passed, the first alarm moves to tomorrow: at 10:30 it starts
        // tomorrow at 9:00, and at 8:00 it starts today at 9:00.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, DailyAlarmReceiver.class), flag);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public void setAlarm(Calendar calendar, int recipeId) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), recipeIntent(recipeId));
    }

    public void cancelAlarm(int recipeId) {
        // AlarmManager matches the request code and the intent but not its extras, so the intent
        // rebuilt for the same recipeId cancels the alarm.
        alarmManager.cancel(recipeIntent(recipeId));
    }

    private PendingIntent recipeIntent(int recipeId) {
        Intent intent = new Intent(context, DailyAlarmReceiver.class).putExtra(DailyAlarmReceiver.RECIPE_ID, recipeId);
        pendingIntent = PendingIntent.getBroadcast(context, recipeId, intent, flag);
        return pendingIntent;
    }
}
