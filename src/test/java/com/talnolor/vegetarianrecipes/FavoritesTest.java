/*
 * Tests the Favorite tab on a fresh install: the empty layout first, then a recipe marked from a
 * tag list, shown on the tab and unmarked from there. The helpers switch bottom-navigation tabs
 * and tap a row's favorite button, two parents above the name's TextView.
 */
package com.talnolor.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Favorite tab. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private final MainActivity activity = AppHost.start();

    private void tab(int id) {
        // Selecting the item navigates as a user's tap would; the idle lets the new tab's fragment
        // appear.
        activity.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(id);
        AppHost.idle();
    }

    private void clickFavoriteOf(String name) {
        AppHost.click(((View) AppHost.find(activity, name).getParent().getParent()).findViewById(R.id.favBtn));
    }

    private boolean emptyShown() {
        return activity.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void freshInstallShowsTheEmptyLayout() {
        tab(R.id.favoriteFragment);
        assertTrue(emptyShown());
        // With nothing saved, the list view is gone and only the empty layout shows.
        assertEquals(View.GONE, activity.findViewById(R.id.favorite_recycler_view).getVisibility());
    }

    @Test
    public void aFavoriteMarkedInATagListShowsHereAndCanBeUnmarked() {
        AppHost.click(AppHost.find(activity, "# QUICK"));
        clickFavoriteOf("Greek Salad");
        // No idle follows here; the tab switch next idles for both steps.
        AppHost.nav(activity).popBackStack();
        tab(R.id.favoriteFragment);
        assertFalse(emptyShown());
        assertEquals(List.of("Greek Salad"), AppHost.names(activity));
        clickFavoriteOf("Greek Salad");
        assertNotNull(AppHost.find(activity, "Removed From Favorite List"));
        // Leaving the tab and coming back shows it rebuilt after the removal.
        tab(R.id.homeFragment);
        tab(R.id.favoriteFragment);
        assertTrue(emptyShown());
    }
}
