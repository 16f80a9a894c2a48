/*
 * Runs as a test but only prints. It builds MainActivity under Robolectric, then writes the
 * toolbar title, the titles of the bottom-navigation tabs and the visible texts of the home list
 * to standard output, walking each home section with print.
 */
package com.talnolor.vegetarianrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric (MyApplication, then MainActivity on the sample
 * database), and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper, so views filled after startup show their
        // content before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle() + (activity.getSupportActionBar().isShowing() ? "" : " (hidden on the home screen)"));
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getMenu();
        StringBuilder tabs = new StringBuilder("Bottom navigation:");
        for (int i = 0; i < menu.size(); i++) {
            tabs.append(" [").append(menu.getItem(i).getTitle()).append(']');
        }
        System.out.println(tabs);
        RecyclerView home = activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates child views only once it is laid out; an exact width of 1080
        // pixels and a height of up to 20000 let it bind as many sections as fit.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        home.layout(0, 0, 1080, 20000);
        for (int i = 0; i < home.getChildCount(); i++) {
            print(home.getChildAt(i), "");
        }
    }

    /** Prints the texts a section shows, one line each, indented by nesting. */
    private static void print(View view, String indent) {
        // Hidden and gone views are skipped along with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Nested lists are measured and laid out too, up to 20000 wide and 2000 tall, so their
            // rows exist before they are walked.
            list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 20000, list.getMeasuredHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent grows by two spaces only under a RecyclerView, so a row of a nested
                // list prints at indent plus two while other groups keep the indent. A TextView
                // with empty text prints nothing and is not walked into.
                print(group.getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
