/*
 * Observer that refreshes a fragment's saved-recipes list whenever the observed data changes. It
 * swaps the new list into the fragment's adapter and redraws it. It then toggles the empty-state
 * layout inside the given view from the adapter's item count.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.details.ui.ReminderAdapter;

import com.talnolor.vegetarianrecipes.R;
import com.talnolor.vegetarianrecipes.fragments.MyRecipeFragment;

import java.util.List;

/**
 * Passes the saved recipes to the adapter and shows the empty layout when there are none.
 */
public final class MyRecipeObserver implements Observer {
    public final MyRecipeFragment fragment;
    public final View view;

    public MyRecipeObserver(MyRecipeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object object) {
        List list = (List) object;
        ReminderAdapter currentAdapter = fragment.adapter;
        if (currentAdapter != null) {
            // The list reference is assigned as is, and notifyDataSetChanged redraws every row.
            currentAdapter.recipes = list;
            currentAdapter.notifyDataSetChanged();
        }
        ReminderAdapter reminderAdapter = fragment.adapter;
        // For example, 3 items hide the empty layout and 0 items show it.
        if (reminderAdapter.getItemCount() > 0) {
            ((LinearLayout) view.findViewById(R.id.emptyLayout)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) view.findViewById(R.id.emptyLayout)).setVisibility(View.VISIBLE);
        }
    }
}
