/*
 * Tests reminders end to end. My Recipes groups saved reminders under day headers or shows an
 * empty layout. The editor refuses a past time or an empty title. A save stores the reminder and
 * sets its alarm, and deleting clears both. A fired alarm posts a notification whose intent opens
 * the recipe, and the About switch sets or cancels the daily alarm. remind writes a reminder
 * through the repository and sets its alarm directly. alarm finds a scheduled alarm by the
 * recipeID extra in its intent, and row lays a list out before taking a row's view.
 */
package com.talnolor.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.activity.MainActivity;
import com.talnolor.vegetarianrecipes.fragments.CreateEditReminderFragment;
import com.talnolor.vegetarianrecipes.fragments.MyRecipeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.recipes.RecipeRepository;
import model.Recipe;
import utils.DateUtils;
import utils.ReminderAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void myRecipesGroupsRemindersByDayOrShowsTheEmptyLayout() throws Exception {
        MainActivity activity = AppHost.start();
        MyRecipeFragment list = openTab(activity, R.id.myRecipeFragment);
        View empty = list.requireView().findViewById(R.id.emptyLayout);
        // The list loads off the main thread, so the empty layout appears only after the first
        // query returns.
        AppHost.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Writes go through the repository held by the screen's own view model.
        RecipeRepository repo = list.viewModel.recipeRepository;
        // Recipes 1 (08:00) and 2 (12:00) share a day and recipe 7 falls on the next day. Sorted
        // earliest first, this gives 1, 2, 7: a header on rows 0 and 2, and none on row 1.
        remind(repo, 7, "202601020900");
        remind(repo, 2, "202601011200");
        remind(repo, 1, "202601010800");
        AppHost.idleUntil(() -> list.adapter.getItemCount() == 3);
        int[] headers = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(headers[i], row(list.recyclerView, i).findViewById(R.id.reminderDate).getVisibility());
        }
        assertEquals("Cook 1", ((TextView) row(list.recyclerView, 0).findViewById(R.id.reminderTitle)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());

        // Reminders kept with no date ("0") fall on today and share one header.
        for (int id : new int[]{3, 4}) {
            Recipe undated = repo.getRecipeById(id);
            undated.reminderType = 1;
            repo.insertRecipe(undated);
        }
        AppHost.idleUntil(() -> list.adapter.getItemCount() == 5);
        // With five items, row 1 falls under row 0's header.
        assertEquals(View.GONE, row(list.recyclerView, 1).findViewById(R.id.reminderDate).getVisibility());
    }

    @Test
    public void saveRefusesAPastTimeAndAnEmptyTitle() throws Exception {
        MainActivity activity = AppHost.start();
        CreateEditReminderFragment editor = openEditor(activity, 1);
        View view = editor.requireView();
        // A new reminder has nothing to delete, so the delete button is hidden.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.deleteBtn).getVisibility());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday with no time picked fails both checks; both errors show, and no toast is
        // raised.
        pickDate(view, yesterday);
        view.findViewById(R.id.reminderBtn).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.error_date).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.error_time).getVisibility());
        assertNull(ShadowToast.getLatestToast());

        // Today's date passes the date check, so the empty title is what stops the save. The
        // editor stays open and the recipe's reminderType is still 0.
        pickDate(view, Calendar.getInstance());
        view.findViewById(R.id.reminderBtn).performClick();
        assertEquals(activity.getString(R.string.toast_title_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.createEditReminderFragment, AppHost.nav(activity).getCurrentDestination().getId());
        assertEquals(0, editor.viewModel.repository.getRecipeById(1).reminderType);
    }

    @Test
    public void aSavedReminderSetsItsAlarmAndIsListedUntilDeleted() throws Exception {
        MainActivity activity = AppHost.start();
        CreateEditReminderFragment editor = openEditor(activity, 1);
        View view = editor.requireView();
        Calendar when = Calendar.getInstance();
        // Tomorrow at 08:30 is in the future, so the date and time checks pass.
        when.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(view, when);
        view.findViewById(R.id.time_row).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(8, 30);
        confirm();
        ((EditText) view.findViewById(R.id.reminder_content)).setText("Oats");
        // Turning the switch on is what makes the saved recipe's remindMe true.
        view.findViewById(R.id.remindMeSwitch).performClick();
        view.findViewById(R.id.reminderBtn).performClick();

        // Keeps the day part of the storage form, the first eight characters, and appends the
        // picked time 08:30.
        String stored = DateUtils.formatStorageDate(when).substring(0, 8) + "0830";
        RecipeRepository repo = editor.viewModel.repository;
        Recipe saved = repo.getRecipeById(1);
        assertEquals("Oats", saved.title);
        assertEquals(stored, saved.reminderDate);
        assertTrue(saved.remindMe);
        // The alarm's trigger time is the stored date parsed back to milliseconds.
        assertEquals(DateUtils.parseStorageDate(stored).getTimeInMillis(), alarm(activity, 1).triggerAtTime);
        // A successful save returns to My Recipes, which then lists the one reminder.
        MyRecipeFragment list = AppHost.screen(activity);
        AppHost.idleUntil(() -> list.adapter.getItemCount() == 1);
        assertEquals(1, list.adapter.recipes.get(0).id);

        // A long click on the card reopens the editor for the existing reminder, which shows the
        // delete button.
        row(list.recyclerView, 0).findViewById(R.id.mainCard).performLongClick();
        View delete = AppHost.<Fragment>screen(activity).requireView().findViewById(R.id.deleteBtn);
        // The editor attaches the delete button's listener only after it has loaded the recipe.
        AppHost.idleUntil(delete::hasOnClickListeners);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting cancels the alarm, resets the stored date to "0" and returns to My Recipes.
        assertNull(alarm(activity, 1));
        assertEquals("0", repo.getRecipeById(1).reminderDate);
        assertEquals(R.id.myRecipeFragment, AppHost.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void aFiredReminderNotifiesAndOpensThatRecipe() throws Exception {
        MainActivity activity = AppHost.start();
        // The time is far ahead, so the alarm stays scheduled until fired by hand.
        remind(new RecipeRepository(activity.getApplication()), 4, "209901010800");
        shadowOf(activity.getSystemService(AlarmManager.class)).fireAlarm(alarm(activity, 4));
        AppHost.idle();
        // The notification is posted under the recipe's id, here 4.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(4);
        assertEquals("Cook 4", notification.extras.getString(Notification.EXTRA_TITLE));

        // The notification's intent is fed to a second activity, as a tap on the notification
        // would.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class,
                shadowOf(notification.contentIntent).getSavedIntents()[0]).setup().get();
        AppHost.idle();
        Bundle args = AppHost.nav(opened).getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.recipeDetailsFragment, AppHost.nav(opened).getCurrentDestination().getId());
        assertEquals(4, args.getInt("recipeID"));
        assertTrue(args.getBoolean("comeFromNotification"));
    }

    @Test
    public void theDailyAlarmFollowsTheAboutSwitch() {
        MainActivity activity = AppHost.start();
        SharedPreferences prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A fresh install turns the daily notification on and schedules a repeating alarm, which
        // alarm finds under recipe id 0.
        assertTrue(prefs.getBoolean("ShowDailyNotification", false));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(activity, 0).interval);
        View toggle = openTab(activity, R.id.aboutFragment).requireView().findViewById(R.id.dailyNotificationSwitch);
        // Each click flips both the preference and the alarm: the first click clears them, the
        // second sets them again.
        toggle.performClick();
        assertFalse(prefs.getBoolean("ShowDailyNotification", true));
        assertNull(alarm(activity, 0));
        toggle.performClick();
        assertTrue(prefs.getBoolean("ShowDailyNotification", false));
        assertNotNull(alarm(activity, 0));
    }

    private static <T extends Fragment> T openTab(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        // screen() idles first, so the returned fragment belongs to the tab just selected.
        return AppHost.screen(activity);
    }

    private static CreateEditReminderFragment openEditor(MainActivity activity, int recipeId) throws Exception {
        // The action starts from My Recipes, so that tab must be current before navigating.
        openTab(activity, R.id.myRecipeFragment);
        Bundle args = new Bundle();
        args.putInt("recipeID", recipeId);
        AppHost.nav(activity).navigate(R.id.action_secondFragment_to_createEditReminderFragment, args);
        CreateEditReminderFragment editor = AppHost.screen(activity);
        // The save button gets its listener only after the editor has loaded the recipe.
        AppHost.idleUntil(editor.requireView().findViewById(R.id.reminderBtn)::hasOnClickListeners);
        return editor;
    }

    private static void pickDate(View editor, Calendar day) {
        editor.findViewById(R.id.date_row).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(
                day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        confirm();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    /** Stores a reminder titled "Cook id" and sets its alarm, as a save does. */
    private static void remind(RecipeRepository repo, int id, String when) throws Exception {
        Recipe recipe = repo.getRecipeById(id);
        recipe.title = "Cook " + id;
        recipe.reminderDate = when;
        recipe.reminderType = 1;
        recipe.remindMe = true;
        repo.insertRecipe(recipe);
        // parseStorageDate turns the stored string into the trigger time, and the id goes with the
        // alarm so alarm() can find it.
        new ReminderAlarm(RuntimeEnvironment.getApplication()).setAlarm(DateUtils.parseStorageDate(when), id);
    }

    /** The alarm set for a recipe (0: the daily one), or null. */
    private static ScheduledAlarm alarm(Context context, int recipeId) {
        // An alarm whose intent has no recipeID counts as 0, the daily one. Only the first match
        // is returned.
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> shadowOf(a.operation).getSavedIntent().getIntExtra("recipeID", 0) == recipeId)
                .findFirst().orElse(null);
    }

    private static View row(RecyclerView list, int position) {
        // A height spec of 0 is UNSPECIFIED with size 0; the list is then placed 5000 px tall so
        // the wanted rows get view holders. A position not laid out yields null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
