package utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date formats of the app. A reminder's time_and_date is stored as timeAndDateFormat
 * (yyyyMMddHHmm): digits only, largest unit first, so its first 8 characters are the day and the
 * stored values order as numbers.
 */
public final class DateUtils {
    public static final SimpleDateFormat timeAndDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
    /** Month to second, which fits an int: the time a recipe was last viewed (recent_view). */
    public static final SimpleDateFormat timeAndDateFormatWithSecond = new SimpleDateFormat("MMddHHmmss", Locale.US);
    public static final SimpleDateFormat date = new SimpleDateFormat("dd", Locale.getDefault());
    public static final SimpleDateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());
    public static final SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static final SimpleDateFormat weekDayOfWeek = new SimpleDateFormat("EEEE", Locale.getDefault());

    private DateUtils() {
    }

    public static String formatStorageDate(Calendar calendar) {
        return timeAndDateFormat.format(calendar.getTime());
    }

    public static Calendar parseStorageDate(String stored) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(timeAndDateFormat.parse(stored));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a stored date: " + stored, e);
        }
        return calendar;
    }

    /** The time of day, in the device's 12 or 24 hour style. */
    public static String formatTime(Calendar calendar, Context context) {
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public static String formatDate(Calendar calendar) {
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }
}
