/*
 * Runs the app under Robolectric as a fresh install and gives the tests below shared ways to drive
 * it. start clears the app's database holder and the view model factory's cached application, then
 * builds, sets up and idles MainActivity. Later helpers run queued main-looper work after each
 * action, find the current nav destination's fragment, and find TextViews by exact text or by id.
 * Before searching, they lay the window out 1080 px wide and 20000 px tall so lists bind every
 * row. idleUntil also sleeps between rounds, so Room's background queries can post their results.
 */
package com.talnolor.vegetarianrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.activity.MainActivity;
import com.talnolor.vegetarianrecipes.database_files.database.RecipeDatabase;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does and reaches the screen it shows. */
final class AppHost {
    private AppHost() {
    }

    static MainActivity start() {
        // A new install: the app's database static and the view model factory's cached
        // application (whose data folder the database would open) start afresh.
        RecipeDatabase database = RecipeDatabase.InstanceHolder.database;
        // The first start in a process finds null here and skips the close; later starts close the
        // previous test's database before dropping it.
        if (database != null) {
            database.close();
            RecipeDatabase.InstanceHolder.database = null;
        }
        try {
            // A missing field throws AssertionError, so the test fails at once instead of running
            // against the previous application.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those steps posted, such as the first fragment transactions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Robolectric's paused main looper runs nothing until asked; this runs the tasks that are
        // due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until done holds (Room's LiveData queries run on a background thread), at most 5 s. */
    static void idleUntil(BooleanSupplier done) {
        // The condition is checked before each round, so a condition already true costs only the
        // final idle. At most 500 rounds of 10 ms: on timeout nothing is thrown, and the caller's
        // assertion reports it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Delivers whatever was posted after the condition turned true, such as a LiveData
        // observer's update.
        idle();
    }

    static NavController nav(MainActivity activity) {
        // R.id.fragment is the nav host container in MainActivity's layout.
        return Navigation.findNavController(activity, R.id.fragment);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(MainActivity activity) {
        // Idling first commits any pending navigation, so the fragment returned is the new
        // destination.
        idle();
        // The nav host's primary navigation fragment is the current destination's fragment. The
        // unchecked cast means a wrong T fails only where the caller assigns the result.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown TextView with this text, after laying the window out tall enough for every row. */
    static TextView find(MainActivity activity, String text) {
        // Returns the first match in depth-first order, or null when none is shown.
        List<TextView> found = findAll(activity, text);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<TextView> findAll(MainActivity activity, String text) {
        List<TextView> found = new ArrayList<>();
        // The id 0 is ignored because a non-null text selects matching by text.
        collect(layOut(activity), text, 0, found);
        return found;
    }

    /** Clicks the view, or the nearest one around it that takes clicks, and idles. */
    static void click(View view) {
        // Walks up the parents until one has a click listener; the view passed in must have such
        // an ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The recipe names the current screen shows, top to bottom. */
    static List<String> names(MainActivity activity) {
        // screen() idles before the view is read, so the names come from the current destination
        // only, not from screens behind it.
        View screen = screen(activity).requireView();
        layOut(activity);
        List<TextView> views = new ArrayList<>();
        // A null text selects matching by the id R.id.recipeName. Depth-first order over a
        // vertical list gives top-to-bottom order.
        collect(screen, null, R.id.recipeName, views);
        List<String> names = new ArrayList<>();
        for (TextView view : views) {
            names.add(view.getText().toString());
        }
        return names;
    }

    private static View layOut(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // The layout runs twice, so content changed by the first layout is measured and placed
        // again.
        for (int i = 0; i < 2; i++) {
            // An exact height of 20000 px lets RecyclerViews lay out every row instead of one
            // screenful.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 20000);
        }
        return decor;
    }

    private static void collect(View view, String text, int id, List<TextView> found) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text is compared exactly, so "Salad " with its trailing space does not match "Salad".
        if (view instanceof TextView && (text != null ? text.equals(((TextView) view).getText().toString()) : view.getId() == id)) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, id, found);
            }
        }
    }

    /** Lays out the lists in full and returns the texts shown, each followed by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each visible RecyclerView is measured up to 20000 px both ways and laid out at that size
        // before its children are walked. This way nested horizontal lists also bind all their
        // items as the recursion reaches them.
        if (view instanceof RecyclerView) {
            int most = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST);
            view.measure(most, most);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Empty TextViews add nothing; for example a screen showing "Home" and then "Greek Salad"
        // yields "Home|Greek Salad|".
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
